/*
 * Shows a three-page introduction in a ViewPager, taking the page layouts and the start-button
 * image from the device locale (English or Chinese) and storing that choice as the app language. A
 * row of indicator dots mirrors the pager: onPageSelected recolours the dots, while
 * onPageScrollStateChanged and onPageScrolled together detect a drag past the last page. Either
 * that drag or a tap on the start button clears showGuide, opens MainActivity and finishes this
 * screen. initViewPager must run before initPoint, because the dot count comes from the filled
 * page list.
 */
package com.valvolia.boya.recorder.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.viewpager.widget.ViewPager
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.PageAdapter
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.CUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var view0: View
    private lateinit var view1: View
    private lateinit var view2: View
    // True only while the user's finger is dragging the pager; set by onPageScrollStateChanged and
    // read in onPageScrolled.
    var isDragPage: Boolean = false
    // True when the selected page is the final one; updated in onPageSelected.
    var isLastPage: Boolean = false
    private val viewLists = ArrayList<View>()
    // One dot per page, indexed like viewLists, so onPageSelected can recolour the dot at a page's
    // position.
    private lateinit var ivPointArray: Array<ImageView?>
    private lateinit var iv_point: ImageView
    private var mAppConfig: AppConfig = AppConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBar(this, false, true) // 设置状态栏底色及字体颜色


        iv_guide_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clears the flag before leaving, the same way the swipe-past-the-end path in
                // onPageScrolled does.
                mAppConfig.showGuide = false
                setIntentActivity(MainActivity::class.java)
                finish()
            }
        })
        initViewPager()
        initPoint()
    }

    private fun initPoint() {
        // Sized from viewLists, so no dots are made if this runs before initViewPager fills the
        // list.
        ivPointArray = arrayOfNulls(viewLists.size)

        for (i in 0 until viewLists.size) {
            iv_point = ImageView(this)
            iv_point.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            val layoutParams = iv_point.getLayoutParams() as LinearLayout.LayoutParams
            // These margins are raw pixels, unlike the dp-converted bitmap sizes below.
            layoutParams.leftMargin = 8
            layoutParams.rightMargin = 8
            // Page 0 is shown first, so its dot starts as the wide 20x8 dp green one; every other
            // dot is 8x8 dp white.
            if (i == 0) {
                val bitmap =
                    resources.getDrawable(R.drawable.icon_2_point_green).toBitmap(CUtils.dip2px(20f), CUtils.dip2px(8f))
                iv_point.setImageBitmap(bitmap)
            } else {
                val bitmap =
                    resources.getDrawable(R.drawable.icon_2_point_white).toBitmap(CUtils.dip2px(8f), CUtils.dip2px(8f))
                iv_point.setImageBitmap(bitmap)
            }
            ivPointArray!![i] = iv_point
            guide_ll_point.addView(ivPointArray!![i])
        }
    }

    private fun initViewPager() {
        // Only the language code is compared, so any English locale counts as "en", and every
        // other locale gets the Chinese assets.
        val currentLanguage = this.resources.configuration.locale.language

        if (currentLanguage == "en") {
            // 1 marks English and 0 Chinese, the same encoding LanguageActivity reads and writes.
            mAppConfig.language = 1
        } else {
            mAppConfig.language = 0
        }

        if (currentLanguage == "en") {
            var bitmap =
                resources.getDrawable(R.drawable.icon_2_intro_en).toBitmap(CUtils.dip2px(136f), CUtils.dip2px(48f))
            if (iv_guide_start != null) {
                iv_guide_start.setImageBitmap(bitmap)
            }

            view0 = View.inflate(this@GuideActivity, R.layout.view_guide0, null)
            view1 = View.inflate(this@GuideActivity, R.layout.view_guide1, null)
            view2 = View.inflate(this@GuideActivity, R.layout.view_guide3, null)
        } else {
            var bitmap =
                resources.getDrawable(R.drawable.icon_2_intro).toBitmap(CUtils.dip2px(136f), CUtils.dip2px(48f))
            if (iv_guide_start != null) {
                iv_guide_start.setImageBitmap(bitmap)
            }

            view0 = View.inflate(this@GuideActivity, R.layout.view_guide0_ch, null)
            view1 = View.inflate(this@GuideActivity, R.layout.view_guide1_ch, null)
            view2 = View.inflate(this@GuideActivity, R.layout.view_guide3_ch, null)
        }

        // Adapter order is page order, and the last entry is the page that sets isLastPage.
        viewLists.add(view0)
        viewLists.add(view1)
        viewLists.add(view2)

        guide_vp.adapter = PageAdapter(viewLists)
        // This activity gets the page callbacks that drive the dots and the end-of-guide exit.
        guide_vp.setOnPageChangeListener(this@GuideActivity)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // On the last page a further drag cannot move the pager, so the offset stays at 0 pixels
        // while dragging; that combination means the user swiped past the end. The isFinishing
        // check stops repeated scroll callbacks from launching MainActivity more than once.
        if (!isFinishing && isLastPage && isDragPage && positionOffsetPixels == 0) {
            mAppConfig.showGuide = false
            setIntentActivity(MainActivity::class.java)
            finish()
        }
    }

    override fun onPageSelected(position: Int) {
        // With three pages, only position 2 counts as the last page.
        isLastPage = position == viewLists.size - 1
        // Every dot is reset on each selection, so afterwards only the dot at position is green.
        for (i in 0 until viewLists.size) {
            if (position != i) {
                val bitmap =
                    resources.getDrawable(R.drawable.icon_2_point_white).toBitmap(CUtils.dip2px(8f), CUtils.dip2px(8f))
                ivPointArray!![i]!!.setImageBitmap(bitmap)
            } else {
                val bitmap = resources.getDrawable(R.drawable.icon_2_point_green)
                    .toBitmap(CUtils.dip2px(20f), CUtils.dip2px(8f))
                ivPointArray!![position]!!.setImageBitmap(bitmap)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 1 is ViewPager.SCROLL_STATE_DRAGGING; the idle and settling states both clear the flag.
        isDragPage = state == 1
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_guide
    }

    override fun onDestroyBase() {
    }
}
