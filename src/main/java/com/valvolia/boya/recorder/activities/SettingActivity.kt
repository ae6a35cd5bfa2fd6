/*
 * Hosts the settings screen: audio and video fragments share one container, and tabs swap which
 * one is visible, while a third tab opens a separate system settings activity. On first creation
 * the fragments are added under fixed tags, and the video one is added only when mediaMode isn't
 * 1, which also hides its tab. On recreation the fragments are looked up by those tags instead of
 * being added again. Each switch is a new transaction that hides one fragment, shows the other and
 * commits allowing state loss.
 */
package com.valvolia.boya.recorder.activities

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.fragments.SettingAudioFragment
import com.valvolia.boya.recorder.fragments.SettingVideoFragment
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.BlurBuilder
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils

class SettingActivity : BaseActivity(), View.OnClickListener {
    private var settingAudioFragment: SettingAudioFragment? = null
    private var settingVideoFragment: SettingVideoFragment? = null
    /**
     * Read once when the activity is constructed; if it is null, the video tab is kept.
     */
    private val mAppConfig: AppConfig? = AppConfig.getInstance()


    override val layoutResID: Int
        get() {
            return R.layout.activity_setting
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        initFragment(savedInstanceState)
    }


    private fun initView() {

        findViewById<TextView>(R.id.tv_video_setting)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_audio_setting)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_system_setting)?.setOnClickListener(this)
        // The blur is computed from this same ImageView and set as its background. The view is
        // only made visible below, when BlurBuilder's flag is set.
        findViewById<ImageView>(R.id.iv_bg_mohu)?.background =
            BlurBuilder.blur(findViewById(R.id.iv_bg_mohu))
                .BitmapToDrawable()
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)
        if (BlurBuilder.isBlurFlag()) {
            findViewById<ImageView>(R.id.iv_bg_mohu)?.visibility = View.VISIBLE
        }
        val height = StatusBarUtils.getStatusBarHeight(this)
        // A zero status bar height leaves the top margin from the layout. Otherwise the margin
        // becomes that height, which relies on ll_setting's parent being a RelativeLayout, or the
        // cast throws.
        if (height != 0) {
            findViewById<LinearLayout>(R.id.ll_setting).run {
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = height
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Wrapping the bitmap with this activity's resources gives the drawable the display's density.
     */
    fun Bitmap.BitmapToDrawable(): Drawable {
        return BitmapDrawable(this@SettingActivity.resources, this)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // After recreation the fragment manager restores the added fragments itself, so they are
        // fetched by the tags used in add. A missing video fragment is replaced by a new instance
        // that is not added.
        if (savedInstanceState != null) {
            settingAudioFragment =
                supportFragmentManager.findFragmentByTag("settingAudioFragment") as SettingAudioFragment?
            settingVideoFragment =
                supportFragmentManager.findFragmentByTag("settingVideoFragment") as SettingVideoFragment?
                    ?: SettingVideoFragment()

        } else {
            settingAudioFragment = SettingAudioFragment()
            settingVideoFragment = SettingVideoFragment()
            fragmentTransaction.add(
                R.id.main_container,
                this.settingAudioFragment!!,
                "settingAudioFragment"
            )
            // mediaMode 1 removes the video tab and never adds the video fragment.
            if (this.mAppConfig != null && this.mAppConfig.mediaMode == 1) {
                this.findViewById<TextView>(R.id.tv_video_setting)?.visibility = View.GONE
            } else {
                fragmentTransaction.add(
                    R.id.main_container,
                    this.settingVideoFragment!!,
                    "settingVideoFragment"
                )
            }
        }
        // The initial state shows audio and hides video, leaving the tabs' text sizes as laid out.
        hideShowFragment(fragmentTransaction, this.settingVideoFragment!!, this.settingAudioFragment!!)
    }

    private fun hideShowFragment(
        transaction: FragmentTransaction, hideFragment: Fragment,
        showFragment: Fragment
    ) {
        transaction.hide(hideFragment)
        transaction.show(showFragment)
        // commitAllowingStateLoss lets a switch go through even after the state has been saved, at
        // the cost of that change possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_video_setting -> {
                // The selected tab gets 25dip text and the other two get 15dip, which is the only
                // marker of the active tab.
                this.findViewById<TextView>(R.id.tv_video_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f
                )
                this.findViewById<TextView>(R.id.tv_audio_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f
                )
                this.findViewById<TextView>(R.id.tv_system_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f
                )
                val transaction = supportFragmentManager.beginTransaction()
                hideShowFragment(
                    transaction,
                    this.settingAudioFragment!!,
                    this.settingVideoFragment!!
                )
            }
            R.id.tv_audio_setting -> {
                this.findViewById<TextView>(R.id.tv_video_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f
                )
                this.findViewById<TextView>(R.id.tv_audio_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f
                )
                this.findViewById<TextView>(R.id.tv_system_setting)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f
                )
                val transaction3 = supportFragmentManager.beginTransaction()
                hideShowFragment(
                    transaction3,
                    this.settingVideoFragment!!,
                    this.settingAudioFragment!!
                )
            }
            R.id.tv_system_setting -> {
                setIntentActivity(SettingSystemActivity::class.java)
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onDestroyBase() {

    }

    override fun finish() {
        super.finish()
        // Plays alpha_100_to_0 as the exit animation, fading this screen out as it closes.
        overridePendingTransition(-1, R.anim.alpha_100_to_0)
    }
}
