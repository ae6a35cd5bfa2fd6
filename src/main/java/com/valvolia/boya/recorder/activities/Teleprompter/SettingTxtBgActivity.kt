/*
 * Lets the user edit the background band behind a teleprompter text: its alignment, its opacity
 * and its height, in either portrait or landscape preview. The activity reads a TxtBean from the
 * "mTxtBean" intent extra and copies its settings into fields. Seek bars and buttons change those
 * fields and redraw the band through updateBgPos (portrait) or updatBgPos_H (landscape), chosen by
 * mAngle. Saving writes a rebuilt bean to the database and keeps it as mTxtBean. Leaving passes
 * mTxtBean back to CreateActivity.
 */
package com.valvolia.boya.recorder.activities.Teleprompter

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.views.BgTiPositionView
import com.valvolia.libraryjiayzsdk.beans.TxtBean
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.ScreenRotateUtil
import com.valvolia.libraryjiayzsdk.utils.Utils

class SettingTxtBgActivity : BaseActivity(), View.OnClickListener {

    private var mScreenRotateUtil: ScreenRotateUtil? = null
    private var mTxtBean: TxtBean? = null
    /**
     * Band alignment: 0 (TOP), 1 (CENTER) or 2 (BOTTOM), as stored in TxtBean.position.
     */
    private var position: Int = 0
    /**
     * Band alpha in the 0–255 range handed to setBgAlpha, not a percentage; the seek bar shows it
     * as pro = alpha / 2.55.
     */
    private var bg_color: Int = 0x3C
    /**
     * Band thickness in pixels, used directly as a layout size. Full size is 800 in portrait and
     * 640 in landscape.
     */
    private var drawHight: Int = 800
    private var TOP: Int = 0
    private val CENTER: Int = 1
    private val BOTTOM: Int = 2
    /**
     * Height as a percentage of the current orientation's full size. It lets a height change of
     * orientation: 50% is 400 in portrait and 320 in landscape.
     */
    private var hprogress: Int = 0
    /**
     * An angle of 90 or 270 selects the landscape preview; any other value selects portrait.
     */
    private var mAngle: Int = 0

    override fun getLayoutResID(): Int {

        return R.layout.activity_txt_bg
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // These window calls come before super.onCreate because Android rejects
        // requestWindowFeature once content has been added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        mScreenRotateUtil = ScreenRotateUtil(this)

        // Without the extra, the field defaults stay in place and mTxtBean stays null, so saving
        // does nothing.
        if (intent.getSerializableExtra("mTxtBean") != null) {
            mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean
            position = mTxtBean!!.position
            bg_color = mTxtBean!!.bg_color
            drawHight = mTxtBean!!.bghight
            mAngle = mTxtBean!!.angle
            LogUtil.e("mTxtBean=" + mTxtBean?.toString())
        }

        initView()
        // Turns the stored pixel height into a percentage for the current orientation, truncating.
        // For example, 320 in landscape gives 50, and 805 in portrait gives 100.
        if (mTxtBean?.angle == 90 || mTxtBean?.angle == 270) {
            findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_landscape)
            mScreenRotateUtil?.setViewRotation(this.findViewById<RelativeLayout>(R.id.rl_ti_preview), 270)
            hprogress = drawHight * 100 / 640
            updatBgPos_H()
        } else {
            findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_portrait)
            mScreenRotateUtil?.setViewRotation(this.findViewById<RelativeLayout>(R.id.rl_ti_preview), 0)
            hprogress = drawHight * 100 / 800
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.setViewHight(hprogress)!!
            updateBgPos()
        }

        // If this changes the bar, the height listener runs and rebuilds drawHight from the whole
        // percentage, so 805 comes back as 800.
        findViewById<SeekBar>(R.id.sb_height_set)?.progress = hprogress
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ll_align_bottom -> {
                position = BOTTOM
                // Each alignment button only sets position and redraws with the layout method for
                // the current orientation. Nothing is saved until tv_save is pressed.
                if (mAngle != 90 && mAngle != 270) {
                    updateBgPos()
                } else {
                    updatBgPos_H()
                }
            }
            R.id.ll_align_center -> {
                position = CENTER
                if (mAngle != 90 && mAngle != 270) {
                    updateBgPos()
                } else {
                    updatBgPos_H()
                }
            }
            R.id.ll_align_top -> {
                position = TOP
                if (mAngle != 90 && mAngle != 270) {
                    updateBgPos()
                } else {
                    updatBgPos_H()
                }
            }
            R.id.iv_change_hs -> {
                // Switches orientation and keeps the same percentage: 50% goes from 320 px in
                // landscape to 400 px in portrait. A stored 270 is treated as landscape, but
                // toggling back to landscape always writes 90. The angle is written into mTxtBean
                // itself, because the save step takes angle from that bean.
                if (mAngle == 90 || mAngle == 270) {
                    findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_portrait)
                    mScreenRotateUtil?.setViewRotation(this.findViewById<RelativeLayout>(R.id.rl_ti_preview), 0)
                    drawHight = hprogress * 800 / 100
                    updateBgPos()
                    mTxtBean?.angle = 0
                    mAngle = 0
                } else {
                    findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_landscape)
                    mScreenRotateUtil?.setViewRotation(this.findViewById<RelativeLayout>(R.id.rl_ti_preview), 270)
                    drawHight = hprogress * 640 / 100
                    updatBgPos_H()
                    mTxtBean?.angle = 90
                    mAngle = 90
                }
            }
            R.id.ll_reset -> {
                // Setting the bar to 100 may also trigger the height listener, which gives the
                // same full size (100 × 8 or 100 × 6.4).
                drawHight = if (mAngle == 90 || mAngle == 270) 640 else 800
                findViewById<SeekBar>(R.id.sb_height_set)?.progress = 100
                position = TOP
                if (mAngle == 90 || mAngle == 270) updatBgPos_H() else updateBgPos()

                // Treats 0x3C as 60 percent, which gives an alpha of 153. Setting sb_bg_alpha to
                // 60 afterwards makes the alpha listener, if it fires, work out the same 153.
                bg_color = (0x3C * 2.55F).toInt()
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setBgAlpha(bg_color)
                findViewById<SeekBar>(R.id.sb_bg_alpha)?.progress = 0x3C
            }
            R.id.tv_save -> {
                if (mTxtBean != null) {
                    with(mTxtBean!!) {
                        // The new bean copies every field of the current one except the timestamp,
                        // which becomes the current time, and position, bg_color and drawHight,
                        // which come from this activity.
                        val data = TxtBean(company, appname, title, sectitle, detiles, picurl, type,
                                System.currentTimeMillis(), size, txtcolor, bgcolor, txtsize, txtspeed, bgstyle,
                                this@SettingTxtBgActivity.position,
                                this@SettingTxtBgActivity.bg_color,
                                this@SettingTxtBgActivity.drawHight,
                                angle, other)
                        // The old bean is passed next to the new one. On failure no toast appears
                        // and mTxtBean keeps its previous values.
                        if (RecordDBUtils.updateTxtBean(this@SettingTxtBgActivity, mTxtBean, data)) {
                            Utils.showToast(getString(R.string.ti_saved))
                            mTxtBean = data
                        }
                    }
                }
            }
            R.id.iv_back -> {
                // Hands back mTxtBean, which holds the last saved data plus any in-memory angle
                // change, then finishes so this screen is not left on the stack.
                var intent = Bundle()
                intent.putSerializable("mTxtBean", mTxtBean)
                setIntentActivity(CreateActivity::class.java, intent)
                finish()
            }
        }
    }

    /**
     * Lays out the band for the landscape preview: drawHight becomes the band's width and the band
     * fills the height. TOP is pinned to the parent's right edge and BOTTOM to its left. The else
     * branch handles BOTTOM and any other value, and the icons use left/center/right images.
     */
    private fun updatBgPos_H() {

        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setAngle(90)

        when (position) {
            TOP -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left_select)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right)
                val linearParams = RelativeLayout.LayoutParams(
                        drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
                linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
            CENTER -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p_select)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right)
                val linearParams = RelativeLayout.LayoutParams(
                        drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
                linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right_select)
                val linearParams = RelativeLayout.LayoutParams(
                        drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
                linearParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
        }
    }

    /**
     * Lays out the band for portrait: full width, drawHight tall, pinned to top, center or bottom.
     * Any position other than 0 or 1 is treated as bottom. Each branch builds new LayoutParams so
     * no rule from a previous alignment carries over.
     */
    private fun updateBgPos() {
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setAngle(0)

        when (position) {
            TOP -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top_select)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom)
                val linearParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
                linearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
            CENTER -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_select)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom)
                val linearParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
                linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top)
                findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center)
                findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom_select)
                val linearParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
                linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)
            }
        }
    }

    /**
     * Wires the click handlers and both seek bars, and applies the loaded alpha. It runs before
     * onCreate sets any seek bar progress, so those first progress changes already reach the
     * listeners.
     */
    private fun initView() {

        findViewById<LinearLayout>(R.id.ll_align_top)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_align_center)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_align_bottom)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_change_hs)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_reset)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)

        // Temporary portrait-sized band. onCreate replaces it right away through updateBgPos or
        // updatBgPos_H.
        val linearParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setLayoutParams(linearParams)

        findViewById<SeekBar>(R.id.sb_bg_alpha)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, pro: Int, flag: Boolean) {
                // Converts a percentage to an alpha, truncating: 50 gives 127 and 100 gives 255.
                var alpha = (pro * 2.55F).toInt()
                this@SettingTxtBgActivity.bg_color = alpha
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setBgAlpha(alpha)
                val txt = findViewById<TextView>(R.id.tv_bg_alpha)
                txt?.text = "$pro%"
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
            }
        })
        findViewById<SeekBar>(R.id.sb_height_set)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, pro: Int, flag: Boolean) {


                hprogress = pro

                if (mAngle != 90 && mAngle != 270) {
                    // Portrait: 8 px per percent, so 50 gives 400. Landscape: 6.4 px per percent,
                    // truncated, so 33 gives 211.
                    drawHight = pro * 8
                    updateBgPos()
                } else {
                    drawHight = (pro * 6.4).toInt()
                    updatBgPos_H()
                }

                LogUtil.e("drawHight=$drawHight")
                val txt = findViewById<TextView>(R.id.tv_height_set)
                txt?.text = "$pro%"
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
            }
        })

        // This converts the stored alpha back to a percentage. The listener above rewrites
        // bg_color from that rounded value, so the stored alpha is restored afterwards.
        val storedAlpha = bg_color
        // Truncation loses precision here. For example, a stored alpha of 100 becomes 39 percent,
        // and 39 × 2.55 gives back only 99.
        findViewById<SeekBar>(R.id.sb_bg_alpha)?.progress = (bg_color / 2.55F).toInt()
        bg_color = storedAlpha
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setBgAlpha(storedAlpha)

        // The preview's height is only known after layout, so its width is set from that height
        // with a fixed ratio: a height of 1000 gives a width of 561. The listener removes itself
        // so the layout change it causes does not run it again.
        findViewById<RelativeLayout>(R.id.rl_ti_preview).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        var hight = findViewById<RelativeLayout>(R.id.rl_ti_preview).height
                        val linearParams = findViewById<RelativeLayout>(R.id.rl_ti_preview).layoutParams
                        linearParams.width = (hight * 0.5611157F).toInt()
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).layoutParams = linearParams
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).setBackgroundResource(R.drawable.bg_preview)
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }


    /**
     * Same hand-off as iv_back, so the system back button also returns the bean to CreateActivity.
     */
    override fun onBackPressed() {
        var intent = Bundle()
        intent.putSerializable("mTxtBean", mTxtBean)
        setIntentActivity(CreateActivity::class.java, intent)
        finish()
    }

    /**
     * Nothing needs releasing here; the views and ScreenRotateUtil hold no resources this activity
     * closes.
     */
    override fun onDestroyBase() {

    }
}
