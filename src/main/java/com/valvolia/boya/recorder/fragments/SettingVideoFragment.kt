/*
 * Shows the video settings page: one resolution picker and a grid toggle, both read from and
 * written to the shared AppConfig. Clicks go through a 600 ms debounce and then store the new
 * setting. Resolution changes redraw the three icons and post a resolution-change string on the
 * default EventBus. Grid toggles post "MSG_GRID", which this fragment also receives through
 * onEvent, and that call rewrites the label. The fragment registers on the bus in onCreate and
 * unregisters in onDestroy. It redraws both settings whenever it is unhidden, because initView
 * only sets which rows are visible and attaches the click listeners.
 */
package com.valvolia.boya.recorder.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.libraryjiayzsdk.db.AppConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingVideoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Held from construction, so every read and write here goes to the same AppConfig instance.
     */
    private val mAppConfig: AppConfig
    /**
     * Time of the last accepted click. Starting at 0 lets the first click through.
     */
    var touch_temp_time = 0L

    init {
        mAppConfig = AppConfig.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(activity, R.layout.fragment_setting_video, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        // Camera id 0 offers all three resolutions. Any other id shows only the 720p row and the
        // front-camera caption.
        if (mAppConfig.cameraId == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_1080p).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_720p).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_4k).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_resolution).text =
                getString(R.string.back_camera_resolution)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_1080p).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_720p).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_4k).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_resolution).text =
                getString(R.string.front_camera_resolution)
        }
        // Safe calls leave an icon without a listener if the layout lacks it, rather than
        // throwing.
        requireView().findViewById<ImageView>(R.id.iv_1080p)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_720p)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_4k)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_wg)?.setOnClickListener(this)
    }

    private fun updateWG() {
        // Grid kind 0 shows turn_off and 1 shows turn_on. Any other value leaves the label as it
        // was.
        if (mAppConfig.getGridKind() == 0) {
            requireView().findViewById<TextView>(R.id.tv_wg)?.setText(resources.getString(R.string.turn_off))
        } else if (mAppConfig.getGridKind() == 1) {
            requireView().findViewById<TextView>(R.id.tv_wg)?.setText((resources.getString(R.string.turn_on)))
        }
    }

    private fun updateVideoPower() {
        // Codes map as 1 to 1080p, 0 to 720p and 2 to 4k. The matching icon gets its blue drawable
        // and the other two get plain ones.
        if (mAppConfig.videoPower == 1) {
            requireView().findViewById<ImageView>(R.id.iv_1080p)?.setImageResource(R.drawable.b1080p_blue)
            requireView().findViewById<ImageView>(R.id.iv_720p)?.setImageResource(R.drawable.b720p)
            requireView().findViewById<ImageView>(R.id.iv_4k)?.setImageResource(R.drawable.b4k)
        } else if (mAppConfig.videoPower == 0) {
            requireView().findViewById<ImageView>(R.id.iv_1080p)?.setImageResource(R.drawable.b1080p)
            requireView().findViewById<ImageView>(R.id.iv_720p)?.setImageResource(R.drawable.b720p_blue)
            requireView().findViewById<ImageView>(R.id.iv_4k)?.setImageResource(R.drawable.b4k)
        } else if (mAppConfig.videoPower == 2) {
            requireView().findViewById<ImageView>(R.id.iv_1080p)?.setImageResource(R.drawable.b1080p)
            requireView().findViewById<ImageView>(R.id.iv_720p)?.setImageResource(R.drawable.b720p)
            requireView().findViewById<ImageView>(R.id.iv_4k)?.setImageResource(R.drawable.b4k_blue)
        }
        // This is posted on every refresh, including each time the fragment is unhidden, not only
        // when the user picks a resolution.
        EventBus.getDefault().post("MSG_VIDEO_RECORD_RESOLUTION_CHANGE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps this fragment subscribed
        // for its whole life, even while hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This method receives every String posted on the default bus. That includes the resolution
     * message this class posts, which matches no branch and is ignored. MAIN mode makes the view
     * lookups run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: String) {
        when (msg) {
            "MSG_GRID" -> updateWG()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments swapped with show and hide get this callback instead of onResume, so this is
        // where the displayed values are brought back in line with AppConfig.
        if (!hidden) {
            updateVideoPower()
            updateWG()
        }
    }


    override fun onClick(v: View?) {
        // Ignore clicks that come within 600 ms of the previous one
        val time = System.currentTimeMillis()
        // Example: a click accepted at t=10000 makes a click at 10500 return here, while one at
        // 10700 is accepted. Ignored clicks do not move the timestamp.
        if (time - touch_temp_time < 600) {
            return
        }
        touch_temp_time = time
        when (v?.id) {
            R.id.ll_wg -> {
                // This toggles between 0 and 1. Any other stored value is left as it is, but
                // "MSG_GRID" is still posted.
                if (mAppConfig.getGridKind() == 0) {
                    mAppConfig.setGridKind(1)
                } else if (mAppConfig.getGridKind() == 1) {
                    mAppConfig.setGridKind(0)
                }
                // The label is not set directly; it changes when this event comes back through
                // onEvent to updateWG.
                EventBus.getDefault().post("MSG_GRID")
            }
            R.id.iv_1080p -> {
                // Each click stores the code first, so updateVideoPower redraws from the new value
                // and then posts the change.
                mAppConfig.setVideoPower(1)
                updateVideoPower()
            }
            R.id.iv_720p -> {
                mAppConfig.setVideoPower(0)
                updateVideoPower()
            }
            R.id.iv_4k -> {
                mAppConfig.setVideoPower(2)
                updateVideoPower()
            }
        }
    }

}
