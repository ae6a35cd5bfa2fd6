package com.valvolia.boya.recorder.fragments.presenter

import com.valvolia.boya.recorder.fragments.contract.AudioPlayContact

/**
 * Implements AudioPlayContact.Presenter with no methods, only exposing the View given at
 * construction.
 */
class AudioPlayPresenter(val view : AudioPlayContact.View) : AudioPlayContact.Presenter {

}
