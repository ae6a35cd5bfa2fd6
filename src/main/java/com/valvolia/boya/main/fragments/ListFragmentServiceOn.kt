/*
 * Implements ServiceOn with a connect method that does nothing.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.boya.media.model.ServiceOn

class ListFragmentServiceOn : ServiceOn {
    override fun connect() {
    }
}
