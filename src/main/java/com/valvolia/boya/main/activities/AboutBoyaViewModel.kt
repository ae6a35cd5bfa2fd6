/*
 * Holds two LiveData flags, starting with the about panel shown and the web panel hidden, that the
 * about screen toggles.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.ui.base.BaseViewModel

class AboutBoyaViewModel(val aboutBoysModel: AboutBoyaModel) : BaseViewModel() {

    val rlAboutSmartShow = MutableLiveData(true)
    val rlOfficialWebsite = MutableLiveData(false)

}
