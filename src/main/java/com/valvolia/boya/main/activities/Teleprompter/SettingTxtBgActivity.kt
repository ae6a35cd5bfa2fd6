/*
 * Lets the user set the height, alignment and opacity of a teleprompter text background on a
 * scaled phone preview, then save them into the TxtBean the screen was opened with. onCreate reads
 * position, alpha and height from the passed bean, wires the controls in initView and lays out the
 * preview for the bean's angle. Clicks and slider moves change the shared fields position,
 * drawHight, bg_color and hprogress. They then call updateBgPos for portrait or updatBgPos_H for
 * landscape, which rebuild the preview strip's layout params and the alignment icons. Saving
 * writes a new TxtBean through BaseDBUtils, and back navigation hands the current bean to the
 * create screen through ARouter.
 */
package com.valvolia.boya.main.activities.Teleprompter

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
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.BgTiPositionView
import com.valvolia.common.beans.TxtBean
import com.valvolia.common.db.BaseDBUtils
import com.valvolia.common.utils.LogUtil
import com.valvolia.common.utils.ScreenRotateUtil
import com.valvolia.common.utils.Utils

/**
 * desc   :台词背景设计界面
 */

class SettingTxtBgActivity : BaseActivity(), View.OnClickListener{
    /**
     * Alignment codes kept in position and in TxtBean.position; TOP is the default.
     */
    private val CENTER: Int = 1
    private val TOP: Int =  0
    private val BOTTOM: Int = 2

    private var position: Int = 0
    /**
     * Strip thickness in preview pixels: 800 is full height in portrait and 640 in landscape, so
     * 50% gives 400 or 320.
     */
    private var drawHight: Int = 800
    /**
     * Holds an alpha value from 0 to 255 for setBgAlpha; the alpha slider shows it divided by 2.55
     * as a percentage.
     */
    private var bg_color: Int = 60
    /**
     * Last height slider percentage; the orientation toggle rebuilds drawHight from it, so the
     * percentage survives a switch.
     */
    private var hprogress: Int = 0

    private var mTxtBean: TxtBean? = null
    private var mScreenRotateUtil: ScreenRotateUtil? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_txt_bg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires requestWindowFeature before content is set, so the window setup comes
        // ahead of super.onCreate, which loads the layout that initView then looks up.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        mScreenRotateUtil = ScreenRotateUtil(this)
        // Without an extra, the field defaults stay and the preview starts in portrait.
        if(intent.getSerializableExtra("mTxtBean") != null){
            mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean
            position = mTxtBean?.position!!
            bg_color = mTxtBean?.bg_color!!
            drawHight = mTxtBean?.bghight!!
            LogUtil.e("mTxtBean=" + mTxtBean?.toString())
        }
        initView()
        if (mTxtBean?.angle == 90 || mTxtBean?.angle == 270) {
            findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_landscape)
            mScreenRotateUtil?.setViewRotation(findViewById<RelativeLayout>(R.id.rl_ti_preview), 270)
            // Pixels are turned back into a percentage by integer division, e.g. 320 in landscape
            // gives 50, while 500 in portrait gives 62.
            hprogress = drawHight * 100 / 640
            updatBgPos_H()
        }else{
            findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_portrait)
            mScreenRotateUtil?.setViewRotation(findViewById<RelativeLayout>(R.id.rl_ti_preview), 0)
            hprogress = drawHight * 100 / 800
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.setViewHight(hprogress)!!
            updateBgPos()
        }
        // The height listener is already attached, so a changed value re-runs it and recomputes
        // drawHight from the percentage, e.g. 500 becomes 62 * 8 = 496.
        findViewById<SeekBar>(R.id.sb_height_set)?.progress = hprogress
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The new angle is written straight into mTxtBean, so a toggle reaches the create
            // screen on back even without saving; angle 180 falls into the else branch and becomes
            // 90.
            R.id.iv_change_hs ->
                if(mTxtBean?.angle == 90 || mTxtBean?.angle == 270) {
                    findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_portrait)
                    mScreenRotateUtil?.setViewRotation(findViewById<RelativeLayout>(R.id.rl_ti_preview), 0)
                    // The same percentage is kept across orientations, e.g. 320 in landscape (50%)
                    // becomes 400 in portrait.
                    drawHight = 8 * hprogress
                    updateBgPos()
                    mTxtBean?.angle = 0
                }else{
                    findViewById<ImageView>(R.id.iv_change_hs)?.setImageResource(R.drawable.icon_change_landscape)
                    mScreenRotateUtil?.setViewRotation(findViewById<RelativeLayout>(R.id.rl_ti_preview), 270)
                    // e.g. 50% in portrait (400) becomes 640 * 50 / 100 = 320 here.
                    drawHight = 640 * hprogress / 100
                    updatBgPos_H()
                    mTxtBean?.angle = 90
                }
            R.id.ll_align_top -> {
                position = TOP
                // Angles 0 and 180 use the portrait layout; any other angle uses the landscape
                // one.
                if(mTxtBean?.angle == 0 || mTxtBean?.angle == 180){
                    updateBgPos()
                }else{
                    updatBgPos_H()
                }
            }
            R.id.ll_align_center -> {
                position = CENTER
                if(mTxtBean?.angle == 0 || mTxtBean?.angle == 180){
                    updateBgPos()
                }else{
                    updatBgPos_H()
                }
            }
            R.id.ll_align_bottom -> {
                position = BOTTOM
                if(mTxtBean?.angle == 0 || mTxtBean?.angle == 180){
                    updateBgPos()
                }else{
                    updatBgPos_H()
                }
            }
            R.id.iv_back -> {
                // Returns the current bean, including any angle change, to the create route;
                // position, height and alpha reach it only after a save.
                var bundle = Bundle()
                bundle.putSerializable("mTxtBean",mTxtBean)
                ARouter.getInstance().build("/main/CreateActivity").withBundle("bundle",bundle).navigation()
                finish()
            }
            R.id.tv_save -> {
                // The saved bean copies the text fields, takes a fresh timestamp and replaces
                // position, alpha, height and angle with the values edited here.
                if(mTxtBean != null){
                    val mTempTxtBean = TxtBean(mTxtBean?.company,
                            mTxtBean?.appname,
                            mTxtBean?.title,
                            mTxtBean?.sectitle,
                            mTxtBean?.detiles,
                            mTxtBean?.picurl,
                            mTxtBean?.type!!,
                            System.currentTimeMillis(),
                            mTxtBean?.size!!,
                            mTxtBean?.txtcolor!!,
                            mTxtBean?.bgcolor!!,
                            mTxtBean?.txtsize!!,
                            mTxtBean?.txtspeed!!,
                            mTxtBean?.bgstyle!!,
                            position,bg_color, drawHight, mTxtBean?.angle!!,mTxtBean?.other)
                    // mTxtBean becomes the new bean only when the update succeeds, so later back
                    // navigation carries the saved values.
                    if (BaseDBUtils.updateTxtBean(this,mTxtBean,mTempTxtBean))
                    {
                        Utils.showToast(getString(R.string.ti_saved))
                        mTxtBean = mTempTxtBean
                    }
                }
            }
            // Reset restores full height (800 in portrait, 640 in landscape, 100%), TOP alignment
            // and 60% on the alpha slider.
            R.id.ll_reset ->{
                drawHight = 800
                // When the progress changes, this fires the height listener, which recomputes
                // drawHight for the current angle before the explicit update below.
                findViewById<SeekBar>(R.id.sb_height_set)?.progress = 100
                position = TOP
                if(mTxtBean?.angle == 0 || mTxtBean?.angle == 180){
                    updateBgPos()
                }else{
                    drawHight = 640
                    updatBgPos_H()
                }
                // Applies the same percent-to-alpha mapping as the alpha slider; setting that
                // slider afterwards also re-runs its listener and updates bg_color.
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setBgAlpha((60 * 2.55f).toInt())
                findViewById<SeekBar>(R.id.sb_bg_alpha)?.progress = 60
            }
        }
    }

    /**
     * Landscape layout: the strip fills the preview's height and is drawHight wide; TOP pins it to
     * the parent's right edge, BOTTOM to the left edge, and the icons switch to their left and
     * right variants.
     */
    private fun updatBgPos_H(){
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setAngle(90)
        if(position == TOP){
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left_select)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right)
            var params = RelativeLayout.LayoutParams(drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }else if(position == CENTER){
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p_select)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right)
            var params = RelativeLayout.LayoutParams(drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }else{
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_left)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_p)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_right_select)
            var params = RelativeLayout.LayoutParams(drawHight, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }
    }

    /**
     * Portrait layout: a full-width strip drawHight tall, aligned to the parent's top, centre or
     * bottom, with the matching icon selected. Each call builds new layout params, so alignment
     * rules from an earlier call do not carry over.
     */
    private fun updateBgPos(){
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.setAngle(0)
        if(position == TOP){
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top_select)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom)
            var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }else if(position == CENTER){
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center_select)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom)
            var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }else{
            findViewById<ImageView>(R.id.iv_align_top)?.setImageResource(R.drawable.bg_align_top)
            findViewById<ImageView>(R.id.iv_align_center)?.setImageResource(R.drawable.bg_align_center)
            findViewById<ImageView>(R.id.iv_align_bottom)?.setImageResource(R.drawable.bg_align_bottom_select)
            var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        }
    }

    /**
     * The system back key follows the same path as the iv_back button.
     */
    override fun onBackPressed() {
        var bundle = Bundle()
        bundle.putSerializable("mTxtBean",mTxtBean)
        ARouter.getInstance().build("/main/CreateActivity").withBundle("bundle",bundle).navigation()
        finish()
    }

    private fun initView(){
        findViewById<LinearLayout>(R.id.ll_align_top)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_align_center)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_align_bottom)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_change_hs)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_reset)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)
        // Initial params have no alignment rule; the update call in onCreate replaces them.
        var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawHight)
        findViewById<BgTiPositionView>(R.id.btpv_pre)?.layoutParams = params
        findViewById<SeekBar>(R.id.sb_bg_alpha)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // Maps the percentage to an alpha from 0 to 255, e.g. 100% gives 255.
                bg_color = (i * 2.55f).toInt()
                findViewById<BgTiPositionView>(R.id.btpv_pre)?.setBgAlpha(bg_color)
                findViewById<TextView>(R.id.tv_bg_alpha)?.text = i.toString() + "%"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<SeekBar>(R.id.sb_height_set)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                hprogress = i
                if(mTxtBean?.angle == 0 || mTxtBean?.angle == 180){
                    // 8 pixels per percent in portrait (100% gives 800), 6.4 in landscape (100%
                    // gives 640, 33% gives 211).
                    drawHight = (i * 8)
                    updateBgPos()
                }else{
                    drawHight = (i * 6.4).toInt()
                    updatBgPos_H()
                }
                LogUtil.e("drawHight=" + drawHight)
                findViewById<TextView>(R.id.tv_height_set)?.text = i.toString() + "%"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Inverse of the listener's mapping, e.g. the default 60 gives round(23.5) = 24%.
        findViewById<SeekBar>(R.id.sb_bg_alpha)?.progress  = Math.round(bg_color / 2.55f)
        findViewById<RelativeLayout>(R.id.rl_ti_preview).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Runs after the first layout pass, when the preview's height is known,
                        // e.g. a height of 1000 gives a width of 561.
                        val height = findViewById<RelativeLayout>(R.id.rl_ti_preview).height
                        var params  = findViewById<RelativeLayout>(R.id.rl_ti_preview).layoutParams
                        // Preview keeps the phone screen's width/height ratio
                        params.width = (height * 0.5611157f).toInt()
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).layoutParams = params
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).setBackgroundResource(R.drawable.bg_preview)
                        // Removed at once because assigning layoutParams starts another layout
                        // pass, which would otherwise call this listener again.
                        findViewById<RelativeLayout>(R.id.rl_ti_preview).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
        )
    }

    override fun onDestroyBase() {
    }
}
