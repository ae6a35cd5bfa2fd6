/*
 * Shows a teleprompter preview over a camera surface and scrolls styled text in a panel
 * automatically. onCreate reads a TxtBean from the intent, sizes the panel, starts the camera
 * surface at a resolution picked from the config's videoPower, then calls startSlip, which loads
 * the text and posts message 0 to mHandler. Messages 0 and 1 each start a background thread that
 * moves a scroll offset one pixel per step, posts scrollTo to the UI thread and records progress
 * in percent. Rotation callbacks lay the panel out again, cancel pending messages and post message
 * 0 or 1 to resume from percent, or message 2 to jump to the end. slid_y, slid_y_h, isSliding and
 * percent are shared between the UI thread and the scroll threads, so they are volatile.
 */
package com.valvolia.boya.recorder.activities.Teleprompter

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.views.MyScrollView
import com.valvolia.libraryjiayzsdk.beans.TxtBean
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.listener.OnScreemAngleChange
import com.valvolia.libraryjiayzsdk.utils.ScreenRotateUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.views.guidview.DimenUtil
import com.calsabex.opensdk.utils.DisplayUtil
import kotlinx.android.synthetic.main.activity_tel_preview.*

class TeleprompterPreViewActivity : BaseActivity() {

    private var mScreenRotateUtil: ScreenRotateUtil? = null
    private var viewHight = 0   // 屏幕高度
    private var viewWith = 0  // 屏幕宽度
    // Set to twice TxtBean.bghight; the editor's top padding and the scroll stop point both use
    // half of it.
    private var drawHight = 0  // scv内容部分高度
    private var drawWith = 0    // scv内容部分宽度
    // Subtracted from 255 to give the panel's alpha, so the default 60 gives alpha 195 on black.
    private var bg_color = 60//bg透明度
    @Volatile
    private var slid_y: Int = 0
    @Volatile
    private var slid_y_h: Int = 0
    @Volatile
    private var isSliding = false
    lateinit private var mTxtBean: TxtBean
    private var position = 0    // 文字位置（0：上，1：中，2：下）
    // setAngle ignores any call within 500 ms of this time.
    private var firstTime: Long = 0 // 上次处理的时间

    private val mAppConfig = AppConfig.getInstance()
    @Volatile
    private var percent: Float = 0.toFloat()
    // 转屏监听
    private val mOnScreemAngleChange = object : OnScreemAngleChange() {
        override fun onChanged(angle: Int) {
            setAngle(angle)
        }
    }

    // Camera size passed to sf_camera.init; a videoPower other than 0, 1 or 2 keeps this 1080x1920
    // default.
    var height = 1920
    var width = 1080

    override fun getLayoutResID(): Int = R.layout.activity_tel_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        mScreenRotateUtil = ScreenRotateUtil(this@TeleprompterPreViewActivity)
        mScreenRotateUtil!!.setOnScreemAngleChange(mOnScreemAngleChange)
        viewWith = DisplayUtil.getScreenWidth(this)
        viewHight = DisplayUtil.getScreenHeight(this)
        // Without this extra, mTxtBean stays unset and position, bg_color and drawHight keep their
        // defaults.
        if (intent.getSerializableExtra("mTxtBean") != null) {
            mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean
            position = mTxtBean.position
            bg_color = mTxtBean.bg_color
            drawHight = mTxtBean.bghight * 2
            drawWith = viewWith
        }
        // videoPower 0, 1 and 2 map to 720x1280, 1080x1920 and 2160x3840.
        if (mAppConfig.videoPower === 0) {
            width = 720
            height = 1280
        } else if (mAppConfig.videoPower === 1) {
            width = 1080
            height = 1920
        } else if (mAppConfig.videoPower === 2) {
            width = 2160
            height = 3840
        }

        sf_camera?.init(width, height)
        iv_back?.setOnClickListener{finish()}
        // Returning true consumes every touch on this view so none reach the views beneath it.
        ll_bg_noTouch?.setOnTouchListener{ _, _ -> true}
        scv_edit?.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            slid_y = scrollY
            slid_y_h = scrollY
        })

        // At the bottom, and only past offset 200, auto scrolling stops and percent is pinned to
        // 1, so a later rotation posts message 2 instead of resuming.
        scv_edit?.setmOnScrollButtomListener(object : MyScrollView.OnScrollButtomListener() {
            override fun onButtom() {
                if (slid_y > 200 || slid_y_h > 200) {
                    isSliding = false
                    percent = 1f
                }
            }
        })
        // Sets the panel size and gravity before startSlip pads the editor and schedules the first
        // scroll.
        updateBgPos()
        startSlip(mTxtBean)
    }


    // Rotates the panel, sizes it for the new orientation and restarts or repositions scrolling
    // after 500 ms. Portrait angles use message 0 and landscape angles use message 1. Angles are
    // reduced mod 360, so 450 is handled as 90; an angle that is not a multiple of 90 rotates the
    // view but changes no layout and posts nothing.
    private fun setAngle(angle: Int) {
        // 500ms内只处理一次转屏
        if (System.currentTimeMillis() - firstTime > 500) {
            mScreenRotateUtil?.setViewRotation(rl_bg_edit, angle)
            // Drops any scroll start still pending so only the one posted below runs.
            mHandler.removeCallbacksAndMessages(null)
            drawHight = mTxtBean.bghight * 2
            when (angle % 360) {
                0 -> {
                    val params = LinearLayout.LayoutParams(viewWith, drawHight)
                    rl_bg_edit?.setLayoutParams(params)
                    val lp = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                    lp.width = viewWith
                    lp.height = drawHight
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                    scv_edit?.setLayoutParams(lp)
                    rl_red?.setLayoutParams(lp)
                    if (position == 0) {
                        ll_bg_edit?.setGravity(Gravity.TOP)
                    } else if (position == 1) {
                        ll_bg_edit?.setGravity(Gravity.CENTER)
                    } else if (position == 2) {
                        ll_bg_edit?.setGravity(Gravity.BOTTOM)
                    }
                    editor_preview?.setPadding(15, DimenUtil.px2dp(this, drawHight / 2), 5, 20)
                    // A running thread is stopped by clearing isSliding, and message 0 restarts it
                    // from percent; if nothing was scrolling, message 2 jumps to the end.
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(0, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)
                    }

                }
                90 -> {
                    // In landscape the panel height is capped at the screen width, for example
                    // 1400 becomes 1080 when viewWith is 1080.
                    if (drawHight > viewWith) {
                        drawHight = viewWith
                    }
                    // Integer arithmetic: with viewHight 1920 the width is 69120 / 49 = 1410 px,
                    // and the height is the screen width.
                    val params = LinearLayout.LayoutParams(viewHight * 36 / 49, viewWith)
                    rl_bg_edit?.setLayoutParams(params)
                    ll_bg_edit?.setGravity(Gravity.CENTER)
                    // The panel is centered in ll_bg_edit, and position instead picks top, center
                    // or bottom alignment inside rl_bg_edit.
                    if (position == 0) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)
                    } else if (position == 1) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)
                    } else if (position == 2) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)
                    }
                    editor_preview?.setPadding(15, DimenUtil.px2dp(this, drawHight / 2), 5, 20)
                    if (isSliding) {
                        isSliding = false
                        // Same resume logic as portrait, but through message 1, which runs the
                        // loop on slid_y_h.
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)
                    }

                }
                // Same size as angle 0, but the gravity mapping is inverted: position 0 gives
                // BOTTOM and position 2 gives TOP.
                180 -> {
                    val params = LinearLayout.LayoutParams(viewWith, drawHight)
                    rl_bg_edit?.setLayoutParams(params)

                    val lp = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                    lp.width = viewWith
                    lp.height = drawHight
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                    scv_edit?.setLayoutParams(lp)
                    rl_red?.setLayoutParams(lp)
                    if (position == 0) {
                        ll_bg_edit?.setGravity(Gravity.BOTTOM)
                    } else if (position == 1) {
                        ll_bg_edit?.setGravity(Gravity.CENTER)
                    } else if (position == 2) {
                        ll_bg_edit?.setGravity(Gravity.TOP)
                    }
                    editor_preview?.setPadding(15, DimenUtil.px2dp(this, drawHight / 2), 5, 20)
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(0, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)
                    }

                }
                // Identical layout and scroll handling to the 90 branch.
                270 -> {
                    if (drawHight > viewWith) {
                        drawHight = viewWith
                    }
                    val params = LinearLayout.LayoutParams(viewHight * 36 / 49, viewWith)
                    rl_bg_edit?.setLayoutParams(params)
                    ll_bg_edit?.setGravity(Gravity.CENTER)

                    if (position == 0) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)
                    } else if (position == 1) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)

                    } else if (position == 2) {
                        val lp1 = scv_edit?.getLayoutParams() as RelativeLayout.LayoutParams
                        lp1.width = viewHight * 36 / 49
                        lp1.height = drawHight
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        scv_edit?.setLayoutParams(lp1)
                        rl_red?.setLayoutParams(lp1)
                    }
                    editor_preview?.setPadding(15, DimenUtil.px2dp(this, drawHight / 2), 5, 20)
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)
                    }
                }
            }
        }
        // Updated even when the call was ignored, so callbacks arriving less than 500 ms apart
        // keep extending the ignored window.
        firstTime = System.currentTimeMillis()
    }

    /**
     * 设置提词内容和样式，并开始自动滚动
     */
    fun startSlip(mTxtBean: TxtBean) {
        // Restarts from the top, and isSliding is raised before the delayed start so a rotation in
        // the meantime posts a resume rather than a jump.
        percent = 0f
        isSliding = true
        editor_preview?.clearFocusEditor()
        editor_preview?.setEditorFontColor(mTxtBean.txtcolor)
        editor_preview?.setEditorFontSize(mTxtBean.txtsize)
        editor_preview?.setHtml(mTxtBean.title)
        editor_preview?.setPadding(15, DimenUtil.px2dp(this, drawHight / 2), 5, 20)
        // Only the scroll view gets the translucent black background; the editor is made fully
        // transparent so it does not cover it.
        scv_edit?.setBackgroundColor(Color.argb(255 - bg_color, 0, 0, 0))
        editor_preview?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        mHandler.sendEmptyMessageDelayed(0, 1000)//延迟1秒开始滚动
        // Starts the 500 ms window, so rotations just after starting are ignored.
        firstTime = System.currentTimeMillis()
    }

    // Re-read from the laid-out editor on every message, because text and padding change its
    // height.
    private var editorHeight = 0
    // Created on the main thread during construction, so handleMessage and the scrollTo in message
    // 2 run on the UI thread; the worker threads post their scrolls back through runOnUiThread.
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> {
                    editorHeight = editor_preview?.height!!
                    slid_y = (editorHeight * percent).toInt()
                    slid_y_h = -1
                    isSliding = true
                    object : Thread() {
                        override fun run() {
                            // Stops at editorHeight minus half the panel, for example 4000 - 300 =
                            // 3700, or as soon as isSliding is cleared.
                            while (slid_y < editorHeight - drawHight / 2 && isSliding) {
                                // Step delay in ms per pixel is 50 minus txtspeed, so txtspeed 30
                                // gives 20 ms, about 50 px per second.
                                sleep((50 - mTxtBean.txtspeed).toLong())
                                slid_y++
                                val y = slid_y
                                runOnUiThread { scv_edit?.scrollTo(0, y) }
                                percent = slid_y / (editorHeight * 1f)
                            }
                            // Cleared on exit, so a rotation after the end posts message 2.
                            isSliding = false
                        }
                    }.start()
                }
                1 -> {
                    editorHeight = editor_preview?.height!!
                    slid_y_h = (editorHeight * percent).toInt()
                    slid_y = -1
                    isSliding = true
                    object : Thread() {
                        override fun run() {
                            while (slid_y_h < editorHeight - drawHight / 2 && isSliding) {
                                sleep((50 - mTxtBean.txtspeed).toLong())
                                slid_y_h++
                                val y = slid_y_h
                                runOnUiThread { scv_edit?.scrollTo(0, y) }
                                percent = slid_y_h / (editorHeight * 1f)
                            }
                            isSliding = false
                        }
                    }.start()
                }
                // Jumps straight to the editor height with no animation and starts no thread.
                2 -> {
                    editorHeight = editor_preview?.height!!
                    scv_edit?.scrollTo(0, editorHeight)//滚动到编辑器高度处
                }
                else -> {
                }
            }
        }
    }

    // Sets the first layout: full screen width by drawHight, with gravity from position; any value
    // other than 0 or 1 is treated as bottom.
    private fun updateBgPos() {
        if (position == 0) {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            rl_bg_edit?.setLayoutParams(params)
            ll_bg_edit?.setGravity(Gravity.TOP)
        } else if (position == 1) {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            rl_bg_edit?.setLayoutParams(params)
            ll_bg_edit?.setGravity(Gravity.CENTER)
        } else {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            rl_bg_edit?.setLayoutParams(params)
            ll_bg_edit?.setGravity(Gravity.BOTTOM)
        }
    }

    // Removes queued starts, stops any running scroll thread, releases the camera surface and
    // detaches the rotation listener.
    override fun onDestroyBase() {
        mHandler.removeCallbacksAndMessages(null)
        isSliding = false
        sf_camera?.onDestory()
        mScreenRotateUtil?.setOnScreemAngleChange(null)
    }
}
