/*
 * Reacts to the audio/video toggle view by switching the activity between its audio and video
 * fragments, the flash row and the stored media mode. Both callbacks first call changeSurfaceView
 * on the list fragment, then defer the rest by 100 ms on a Handler, so the fragment swap runs
 * after that call. The deferred block reads and writes fields of the owning MainActivity, which
 * must hold all four fragments by then or the !! throws.
 */
package com.valvolia.boya.recorder.activities

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.views.BgChangeAVView

class AvChangedListener(private val activity: MainActivity) : BgChangeAVView.OnAvChanged {

    /**
     * Only set inside the delayed block, so for 100 ms after isAudio it still holds the previous
     * choice.
     */
    var selectudio = true

    override fun isAudio(audio: Boolean) {
        activity.listFragment?.changeSurfaceView()
        // Handler() binds to the calling thread's Looper, so this callback must arrive on a thread
        // that has one, such as the main thread.
        Handler().postDelayed({
            selectudio = audio
            if (audio) {
                // Audio selects media mode 1 and always hides the flash row; the video branch
                // below sets mode 0 and shows the row only when showFlash is true.
                activity.mAppConfig?.mediaMode = 1
                activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility = View.GONE
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                activity.hideShowFragment(
                    fragmentTransaction,
                    activity.videoFragment!!,
                    activity.listFragment!!,
                    activity.audioPlayFragment!!,
                    activity.audioFragment!!
                )
                activity.setListFragment(false)
            } else {
                if (activity.showFlash) {
                    activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility =
                        View.VISIBLE
                } else {
                    activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility =
                        View.GONE
                }
                activity.mAppConfig?.mediaMode = 0
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                activity.hideShowFragment(
                    fragmentTransaction,
                    activity.audioFragment!!,
                    activity.listFragment!!,
                    activity.audioPlayFragment!!,
                    activity.videoFragment!!
                )
                activity.setListFragment(false)
            }
        }, 100)
    }

    override fun isShow(show: Boolean) {

    }

    override fun click() {
        activity.listFragment?.changeSurfaceView()
        Handler().postDelayed({
            // Unlike isAudio, this changes neither mediaMode nor selectudio and only re-applies
            // the layout for the current mode; a null config or any mode other than 0 gets the
            // audio layout.
            if (activity.mAppConfig != null && activity.mAppConfig!!.mediaMode == 0) {
                if (activity.showFlash) {
                    activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility =
                        View.VISIBLE
                } else {
                    activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility =
                        View.GONE
                }
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                activity.hideShowFragment(
                    fragmentTransaction,
                    activity.audioFragment!!,
                    activity.listFragment!!,
                    activity.audioPlayFragment!!,
                    activity.videoFragment!!
                )
                activity.setListFragment(false)
            } else {
                activity.findViewById<RelativeLayout>(R.id.rl_video_flash)?.visibility = View.GONE
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                activity.hideShowFragment(
                    fragmentTransaction,
                    activity.videoFragment!!,
                    activity.listFragment!!,
                    activity.audioPlayFragment!!,
                    activity.audioFragment!!
                )
                activity.setListFragment(false)
            }
        }, 100)
    }
}
