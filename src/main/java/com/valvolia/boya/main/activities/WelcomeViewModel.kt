/*
 * A thin view model that forwards permission requests from the activity to WelcomeModel.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import com.valvolia.boya.ui.base.BaseViewModel

class WelcomeViewModel(val welcomeModel: WelcomeModel) : BaseViewModel() {
    fun requestPermission(activity: Activity, denied: () -> Unit) {
        welcomeModel.permission(activity, denied)
    }
}
