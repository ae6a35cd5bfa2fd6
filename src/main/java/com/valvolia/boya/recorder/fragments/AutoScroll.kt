/*
 * Scrolls the editor view one pixel per step, pausing according to text speed, and keeps percent
 * at the scrolled fraction of editorHeight.
 */
package com.valvolia.boya.recorder.fragments

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.views.MyScrollView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun VideoFragment.autoScroll() {
    isSliding = true
    while (slid_y < editorHeight - drawHight / 2 && isSliding) {
        // A higher text speed means a shorter pause between scroll steps
        delay(50 - mTxtBean!!.txtspeed.toLong())

        slid_y += 1

        mainScope.launch {
            requireView().findViewById<MyScrollView>(R.id.v_scv_edit)?.apply {
                this.scrollTo(0, slid_y)
            }
        }

        // For example, slid_y 250 with editorHeight 1000 gives 0.25, since the 1.0f forces float
        // division.
        percent = slid_y / ((1.0f) * editorHeight)
    }
    isSliding = false
}
