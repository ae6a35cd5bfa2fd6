/*
 * Single-method callback handed to MediaViewModel.bindService together with a service name.
 */
package com.valvolia.boya.media.model

interface ServiceOn {
    fun connect()
}
