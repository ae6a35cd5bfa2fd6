/*
 * A view model bound to the file manager layout. It opens SettingSystemActivity through ARouter
 * and exposes a back-click flag as LiveData that starts false.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.ui.base.BaseViewModel

class FileManageViewModel(val fileManageModel: FileManageModel) : BaseViewModel() {
    fun onBackClick() {
        ivBackClick.postValue(true)
    }

    fun onSettingClick() {
        ARouter.getInstance().build("/main/SettingSystemActivity").navigation()
    }

    val ivBackClick = MutableLiveData(false)
}
