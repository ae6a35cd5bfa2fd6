package com.valvolia.boya.recorder.fragments.presenter

import com.valvolia.boya.recorder.fragments.contract.AudioContact

/**
 * Implements AudioContact.Presenter with no methods, only exposing the View given at construction.
 */
class AudioPresenter(val view : AudioContact.View) : AudioContact.Presenter {

}
