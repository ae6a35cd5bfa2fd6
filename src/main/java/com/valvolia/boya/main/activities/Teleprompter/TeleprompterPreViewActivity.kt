/*
 * Shows a read-only teleprompter preview that styles a RichEditor with the TxtBean passed in the
 * intent and scrolls it automatically inside a MyScrollView. onCreate sizes the window, installs
 * listeners, calls updateBgPos and then startSlip, which posts message 0 to mHandler one second
 * later. The handler starts a worker thread that advances a scroll counter one pixel per step and
 * posts scrollTo back to the UI thread, recording progress in percent. Screen rotations reach
 * setAngle, which relays out the views and either restarts the scroll from percent (messages 0 or
 * 1) or jumps to the end (message 2). isSliding, percent, slid_y and slid_y_h are shared between
 * the UI thread and the worker, and onDestroyBase clears isSliding and pending messages to end
 * both.
 */
package com.valvolia.boya.main.activities.Teleprompter

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.MyScrollView
import com.valvolia.common.beans.TxtBean
import com.valvolia.common.db.AppConfig
import com.valvolia.common.listener.OnScreemAngleChange
import com.valvolia.common.utils.DimenUtil
import com.valvolia.common.utils.ScreenRotateUtil
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.opensdk.utils.DisplayUtil
import com.calsabex.richeditor.RichEditor

class TeleprompterPreViewActivity : BaseActivity() {
    /**
     * Read from the "mTxtBean" intent extra; onCreate passes it to startSlip with !!, and the
     * worker reads txtspeed from it on every step.
     */
    private var mTxtBean: TxtBean? = null
    /**
     * True while a worker thread is scrolling; clearing it from any thread ends that loop at its
     * next condition check.
     */
    @Volatile
    private var isSliding = false
    /**
     * Editor height in pixels, read when a handler message runs; it sets the scroll limit and the
     * divisor for percent.
     */
    private var editorHeight: Int = 0
    /**
     * Fraction of editorHeight already scrolled, used to resume after rotation: slid_y 500 of a
     * 2000 px editor gives 0.25, so a restart on a 3000 px editor begins at 750.
     */
    @Volatile
    private var percent: Float = 0f
    /**
     * Height of the visible text window, twice the bean's bghight; the 90 and 270 layouts cap it
     * at the screen width.
     */
    private var drawHight: Int = 0
    private var drawWith: Int = 0
    private var viewHight: Int = 0
    private var viewWith: Int = 0
    /**
     * Subtracted from 255 to give the alpha of the black scroll background, so the default 60
     * gives alpha 195.
     */
    private var bg_color = 60
    private val mAppConfig = AppConfig.getInstance()
    /**
     * Vertical placement of the window: 0 top, 1 centre, 2 bottom, as applied in updateBgPos and
     * the portrait layouts.
     */
    private var position: Int = 0

    /**
     * Replaced in onCreate from AppConfig.videoPower: 0 gives 720x1280, 1 gives 1080x1920, 2 gives
     * 2160x3840, and any other value keeps this default.
     */
    var height = 1920
    var width = 1080

    private var mScreenRotateUtil: ScreenRotateUtil? = null
    private val mOnScreemAngleChange = OnScreemAngleChange { angle -> setAngle(angle) }

    /**
     * Time of the last startSlip or setAngle call, used to debounce rotation changes.
     */
    private var firstTime: Long = 0
    /**
     * Scroll offset advanced by the message 0 worker; message 1 sets it to -1 so only the counter
     * in use is meaningful.
     */
    @Volatile
    private var slid_y: Int = 0
    /**
     * Scroll offset advanced by the message 1 worker; message 0 sets it to -1.
     */
    @Volatile
    private var slid_y_h: Int = 0
    override fun getLayoutResID(): Int {
        return R.layout.activity_tel_preview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        mScreenRotateUtil = ScreenRotateUtil(this).apply {
            setOnScreemAngleChange(mOnScreemAngleChange)
        }
        // Screen size is captured once, so the rotation layouts below swap these values instead of
        // measuring again.
        viewWith = DisplayUtil.getScreenWidth(this)
        viewHight = DisplayUtil.getScreenHeight(this)
        if (null != intent.getSerializableExtra("mTxtBean")) {
            mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean
            position = mTxtBean?.position!!
            bg_color = mTxtBean?.bg_color!!
            drawHight = mTxtBean?.bghight!! * 2
            drawWith = viewWith
        }

        if (mAppConfig.videoPower == 0) {
            width = 720
            height = 1280
        } else if (mAppConfig.videoPower == 1) {
            width = 1080
            height = 1920
        } else if (mAppConfig.videoPower == 2) {
            width = 2160
            height = 3840
        }

        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        // Swallow touches on the background
        findViewById<RelativeLayout>(R.id.ll_bg_noTouch)?.setOnTouchListener { v, event ->

            true
        }
        // Copies the real scroll offset into both counters, so scrolls from the worker's scrollTo
        // and from the user both update them.
        findViewById<MyScrollView>(R.id.scv_edit)?.setOnScrollChangeListener{ v, scrollX, scrollY, oldScrollX, oldScrollY ->
            slid_y = scrollY
            slid_y_h = scrollY
        }

        findViewById<MyScrollView>(R.id.scv_edit)?.setmOnScrollButtomListener(object :MyScrollView.OnScrollButtomListener{
            override fun onButtom() {
                // A bottom report counts only once either counter is past 200 px; it then stops
                // the worker and sets percent to 1.0, so a restart begins at the end and its loop
                // does not run.
                if (slid_y> 200 || slid_y_h > 200) {
                    isSliding = false
                    percent = 1.0f
                }
            }
        })
        // Sets the window size and gravity before startSlip pads the editor using drawHight.
        updateBgPos()
        startSlip(mTxtBean!!)
    }

    /**
     * Relayouts for a new screen angle unless the previous call was less than 500 ms ago;
     * firstTime is refreshed even for ignored calls, so with calls at 0, 300 and 700 ms the last
     * two are both dropped. Portrait angles use a full-width window of drawHight, landscape ones a
     * viewHight*36/49 by viewWith container. A running scroll is stopped and restarted 500 ms
     * later from percent, otherwise the text jumps to its end.
     */
    private fun setAngle(angle: Int) {
        if (System.currentTimeMillis() - firstTime > 500) {
            mScreenRotateUtil?.setViewRotation(findViewById<RelativeLayout>(R.id.rl_bg_edit), angle)
            // Drops any delayed restart from an earlier rotation so it cannot fire after this
            // layout.
            mHandler.removeCallbacksAndMessages(null)
            drawHight = mTxtBean?.bghight!! * 2
            // Angles other than 0, 90, 180 and 270 after the modulo change no layout.
            when (angle % 360) {
                0 -> {
                    val params = LinearLayout.LayoutParams(viewWith, drawHight)
                    findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
                    // The same params object is given to the scroll view and to rl_red, so both
                    // take the same size and rule.
                    val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                    params1.width = viewWith
                    params1.height = drawHight
                    params1.addRule(RelativeLayout.CENTER_IN_PARENT)
                    findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                    findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    if (position == 0) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.TOP
                    } else if (position == 1) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.CENTER
                    } else if (position == 2) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.BOTTOM
                    }
                    // Top padding of half the window height, converted to dp, lets the first line
                    // start mid-window; e.g. drawHight 600 gives 300 px.
                    findViewById<RichEditor>(R.id.editor_preview)?.setPadding(
                        15,
                        DimenUtil.px2dp(this, (drawHight / 2).toFloat()),
                        5,
                        20
                    )
                    // Clearing isSliding ends the old worker; the new one started 500 ms later
                    // continues from percent.
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(0, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)

                    }
                }
                90 -> {
                    // In landscape the window cannot be taller than the screen width, which is now
                    // the vertical extent.
                    if (drawHight > viewWith) {
                        drawHight = viewWith
                    }
                    // Container is 36/49 of the screen height wide; a 1960 px screen height gives
                    // 1440 px.
                    val params = LinearLayout.LayoutParams(
                        viewHight * 36 / 49,
                        viewWith
                    )
                    findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
                    findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.CENTER
                    if (position == 0) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    } else if (position == 1) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.CENTER_IN_PARENT)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    } else if (position == 2) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    }
                    findViewById<RichEditor>(R.id.editor_preview)?.setPadding(
                        15,
                        DimenUtil.px2dp(this, (drawHight / 2).toFloat()),
                        5,
                        20
                    )
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)

                    }
                }
                180 -> {
                    // Same as the 0 case, with TOP and BOTTOM swapped for positions 0 and 2.
                    val params = LinearLayout.LayoutParams(viewWith, drawHight)
                    findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
                    val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                    params1.width = viewWith
                    params1.height = drawHight
                    params1.addRule(RelativeLayout.CENTER_IN_PARENT)
                    findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                    findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    if (position == 0) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.BOTTOM
                    } else if (position == 1) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.CENTER
                    } else if (position == 2) {
                        findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.TOP
                    }

                    findViewById<RichEditor>(R.id.editor_preview)?.setPadding(
                        15,
                        DimenUtil.px2dp(this, (drawHight / 2).toFloat()),
                        5,
                        20
                    )
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(0, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)

                    }
                }
                // Identical to the 90 case.
                270 -> {
                    if (drawHight > viewWith) {
                        drawHight = viewWith
                    }
                    val params = LinearLayout.LayoutParams(
                        viewHight * 36 / 49,
                        viewWith
                    )
                    findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
                    findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.CENTER
                    if (position == 0) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    } else if (position == 1) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.CENTER_IN_PARENT)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    } else if (position == 2) {
                        val params1 = findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams as RelativeLayout.LayoutParams
                        params1.width = viewHight * 36 / 49
                        params1.height = drawHight
                        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        findViewById<MyScrollView>(R.id.scv_edit)?.layoutParams = params1
                        findViewById<RelativeLayout>(R.id.rl_red)?.layoutParams = params1
                    }
                    findViewById<RichEditor>(R.id.editor_preview)?.setPadding(
                        15,
                        DimenUtil.px2dp(this, (drawHight / 2).toFloat()),
                        5,
                        20
                    )
                    if (isSliding) {
                        isSliding = false
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500)

                    }
                }
            }
        }
        firstTime = System.currentTimeMillis()
    }

    /**
     * Resets progress to 0, applies the bean's colour, size and HTML, then posts message 0 one
     * second later so the editor height is read when that message runs, not now.
     */
    fun startSlip(mTxtBean: TxtBean) {
        percent = 0f
        isSliding = true
        findViewById<RichEditor>(R.id.editor_preview)?.clearFocusEditor()
        findViewById<RichEditor>(R.id.editor_preview)?.setEditorFontColor(mTxtBean!!.txtcolor)
        findViewById<RichEditor>(R.id.editor_preview)?.setEditorFontSize(mTxtBean!!.txtsize)
        findViewById<RichEditor>(R.id.editor_preview)?.setHtml(mTxtBean!!.title)
        findViewById<RichEditor>(R.id.editor_preview)?.setPadding(
            15,
            DimenUtil.px2dp(this, (drawHight / 2).toFloat()),
            5,
            20
        )
        // Background alpha is 255 minus bg_color; bg_color 60 gives alpha 195.
        findViewById<MyScrollView>(R.id.scv_edit)?.setBackgroundColor(
            Color.argb(
                255 - bg_color, 0, 0, 0
            )
        )
        // Transparent editor lets the scroll view's translucent black show through.
        findViewById<RichEditor>(R.id.editor_preview)?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        mHandler.sendEmptyMessageDelayed(0, 1000)
        firstTime = System.currentTimeMillis()
    }

    // 0: scroll using slid_y, 1: scroll using slid_y_h, 2: jump to the end of the text
    private val mHandler = object : Handler() {
        // Message 0 scrolls with slid_y, message 1 with slid_y_h, and message 2 jumps to the
        // editor's height; 0 and 1 each start a new worker thread from percent.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Read on the UI thread, so the worker uses this value and not a live
                    // measurement.
                    editorHeight = findViewById<RichEditor>(R.id.editor_preview)!!.height
                    // Resumes at the saved fraction; e.g. percent 0.5 on a 2000 px editor starts
                    // at 1000.
                    slid_y = (editorHeight * percent).toInt()
                    slid_y_h = -1
                    isSliding = true
                    Thread(object : Runnable {
                        override fun run() {
                            // Stops at editorHeight minus half the window, e.g. 2000 - 600/2 =
                            // 1700, or as soon as isSliding is cleared.
                            while (slid_y < editorHeight - drawHight / 2 && isSliding) {
                                // The step delay is 50 - txtspeed ms per pixel, and none from
                                // txtspeed 50 up (the slider goes to 60). For example, txtspeed 30
                                // gives 20 ms per pixel, about 50 px per second.
                                Thread.sleep((50 - mTxtBean!!.txtspeed).coerceAtLeast(0).toLong())
                                slid_y++
                                val y = slid_y
                                // Captures y so the posted scrollTo uses this step's value even if
                                // the counter moves before it runs.
                                runOnUiThread { findViewById<MyScrollView>(R.id.scv_edit)?.scrollTo(0, y) }
                                // Recomputed each step so a rotation can resume at the same
                                // relative point.
                                percent = slid_y / (editorHeight * 1f)
                            }
                            // Clearing the flag at the end makes a later rotation choose message 2
                            // and jump to the end.
                            isSliding = false
                        }
                    }).start()
                }
                // Same loop as message 0 driving slid_y_h; the 90 and 270 layouts send it.
                1 -> {
                    editorHeight = findViewById<RichEditor>(R.id.editor_preview)!!.height
                    slid_y_h = (editorHeight * percent).toInt()
                    slid_y = -1
                    isSliding = true
                    Thread(object : Runnable {
                        override fun run() {
                            while (slid_y_h < editorHeight - drawHight / 2 && isSliding) {
                                Thread.sleep((50 - mTxtBean!!.txtspeed).coerceAtLeast(0).toLong())
                                slid_y_h++
                                val y = slid_y_h
                                runOnUiThread { findViewById<MyScrollView>(R.id.scv_edit)?.scrollTo(0, y) }
                                percent = slid_y_h / (editorHeight * 1f)
                            }
                            isSliding = false
                        }
                    }).start()
                }
                // Used when no scroll is running, so the text is shown at its end after relayout.
                2 -> {
                    editorHeight = findViewById<RichEditor>(R.id.editor_preview)!!.height
                    findViewById<MyScrollView>(R.id.scv_edit)?.scrollTo(0, editorHeight)
                }
            }
        }
    }

    /**
     * Any position other than 0 or 1 is treated as bottom.
     */
    private fun updateBgPos() {
        if (position == 0) {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
            findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.TOP
        } else if (position == 1) {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
            findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.CENTER
        } else {
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            findViewById<RelativeLayout>(R.id.rl_bg_edit)?.layoutParams = params
            findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Clearing isSliding stops a running worker at its next check; removing messages stops a
     * pending restart, and the rotation listener is detached.
     */
    override fun onDestroyBase() {
        isSliding = false
        mHandler.removeCallbacksAndMessages(null)
        mScreenRotateUtil?.setOnScreemAngleChange(null)

    }
}
