package com.valvolia.boya.main.activities

import com.valvolia.boya.ui.base.BaseViewModel

// 在构造函数中自动将 WebPrivacyActivityModel 的实例作为参数传递进来，在类中直接使用即可
class WebPrivacyActivityViewModel(val model: WebPrivacyActivityModel) : BaseViewModel()
