/*
 * Implements AudioContact.Model with no state or methods of its own.
 */
package com.valvolia.boya.recorder.fragments.model

import com.valvolia.boya.recorder.fragments.contract.AudioContact

class AudioModel : AudioContact.Model {

}
