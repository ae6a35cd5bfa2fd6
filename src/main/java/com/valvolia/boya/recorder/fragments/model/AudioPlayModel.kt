package com.valvolia.boya.recorder.fragments.model

import com.valvolia.boya.recorder.fragments.contract.AudioPlayContact

/**
 * Implements AudioPlayContact.Model with no state or methods of its own.
 */
class AudioPlayModel : AudioPlayContact.Model {

}
