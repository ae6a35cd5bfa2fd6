/*
 * Turns numbered messages on a Looper into actions on a VideoFragment: showing or stopping the
 * camera preview, hiding the focus rectangle, setting the flash mode, and scrolling the text
 * preview. Codes 7 and 8 each start a coroutine loop that moves a scroll offset forward one pixel
 * per tick. Each scroll call is posted to fragment.mainScope, and the progress is written back to
 * fragment.percent. slideJob holds the loop that is running, so a new 7 or 8 cancels the old loop
 * and waits for it to end before it starts. fragment.isSliding can also end a loop from outside.
 */
package com.valvolia.boya.recorder.fragments

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.LinearLayout

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.views.MyScrollView
import com.calsabex.opensdk.views.FocusRectView
import com.calsabex.richeditor.RichEditor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoFragmentHandler(private val fragment: VideoFragment, looper: Looper):Handler(looper){
    /**
     * The latest scrolling loop started by code 7 or 8, or null before the first one.
     */
    private var slideJob: Job? = null

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // The preview is added only when the container is empty, because adding a view that
            // already has a parent throws.
            0-> {
                // open camera
                if (fragment.requireView().findViewById<LinearLayout>(R.id.ll_sf_camera)
                        .childCount == 0) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_sf_camera)
                        .addView(fragment.sf_camera)
                }
                fragment.sf_camera?.startPreView()
                fragment.updataFlashLight(false)
            }
            1-> {
                // close camera
                if (fragment.init) {
                    fragment.sf_camera?.stopPreView()
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_sf_camera)
                        .removeAllViews()
                }
            }
            3-> {
                val time = System.currentTimeMillis() - fragment.firstTime
                // Only when more than 1000 ms have passed since fragment.firstTime; sooner
                // messages leave the rectangle where it is.
                if (time > 1000) {
                    // move the focus rectangle out of sight
                    val point2 = Point()
                    point2.x = -100
                    point2.y = -100
                    fragment.requireView().findViewById<FocusRectView>(R.id.faceView)
                        ?.setIAutoFocus(point2)
                }
            }
            5-> {
                // apply the stored flash mode
                fragment.sf_camera?.setFlashMode(fragment.mAppConfig.flashLight)
            }
            7-> {
                val mEditText =
                    fragment.requireView().findViewById<RichEditor>(R.id.v_editor_preview)
                // The editor height is measured on this thread before the loop starts, so the loop
                // bounds use the current layout.
                fragment.editorHeight = mEditText!!.height
                val previous = slideJob
                slideJob = fragment.launch(Dispatchers.IO) {
                    // An earlier loop is stopped and awaited first, so only one loop scrolls the view.
                    previous?.cancelAndJoin()
                    // Resumes from the stored fraction, for example 0.25 of a 1000 px editor
                    // starts at 250; the other offset is set to -1.
                    fragment.slid_y = (fragment.editorHeight * fragment.percent).toInt()
                    fragment.slid_y_h = -1
                    fragment.isSliding = true
                    // Stops at editorHeight minus half of drawHight, for example 1000 - 200/2 =
                    // 900, or as soon as isSliding is cleared; a cancel takes effect at the delay.
                    while (fragment.slid_y < fragment.editorHeight - fragment.drawHight / 2 && fragment.isSliding) {
                        // The tick length falls as txtspeed rises, so txtspeed 30 gives 20 ms per
                        // pixel; at 50 or more the delay returns at once.
                        val delaytime = 50 - fragment.mTxtBean!!.txtspeed
                        delay(delaytime.toLong())
                        fragment.slid_y++
                        fragment.mainScope.launch {
                            fragment.requireView().findViewById<MyScrollView>(R.id.v_scv_edit)?.scrollTo(0, fragment.slid_y);
                        }
                        // Saving the fraction lets the next 7 or 8 resume from here even if the
                        // editor height changes.
                        fragment.percent = (fragment.slid_y / (fragment.editorHeight * 1f))
                    }
                    fragment.isSliding = false
                }
            }
            8-> {
                val mEditText = fragment.requireView().findViewById<RichEditor>(R.id.v_editor_preview)
                fragment.editorHeight = mEditText!!.height
                val previous = slideJob
                slideJob = fragment.launch(Dispatchers.IO) {
                    previous?.cancelAndJoin()
                    // Mirrors code 7, but uses slid_y_h as the moving offset and sets slid_y to
                    // -1.
                    fragment.slid_y_h = (fragment.editorHeight * fragment.percent).toInt()
                    fragment.slid_y = -1
                    fragment.isSliding = true
                    while (fragment.slid_y_h < fragment.editorHeight - fragment.drawHight / 2 && fragment.isSliding) {
                        val delaytime = 50 - fragment.mTxtBean!!.txtspeed
                        delay(delaytime.toLong())
                        fragment.slid_y_h++
                        fragment.mainScope.launch {
                            fragment.requireView().findViewById<MyScrollView>(R.id.v_scv_edit)?.scrollTo(0, fragment.slid_y_h);
                        }
                        fragment.percent = (fragment.slid_y_h / (fragment.editorHeight * 1f))
                    }
                    fragment.isSliding = false
                }
            }
            9-> {
                val mEditText = fragment.requireView().findViewById<RichEditor>(R.id.v_editor_preview)
                fragment.editorHeight = mEditText!!.height
                // Jumps straight to the full editor height without changing percent or any running
                // loop.
                fragment.requireView().findViewById<MyScrollView>(R.id.v_scv_edit)?.scrollTo(0, fragment.editorHeight);
            }
        }
    }
}
