/*
 * Runs a three-page swipe guide with a row of dot indicators, then hands off to the audio-record
 * screen. initData builds the pages before the dots, because initPoint sizes its dot array from
 * viewLists, and onPageSelected later repaints those dots by index. The page layouts and the
 * start-button image follow the language that the view model reports. Both exits, tapping the
 * start image or dragging past the last page, store false through setGuide, open the
 * "/main/AudioRecordActivity" route and finish this activity.
 */
package com.valvolia.boya.main.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.user.adapters.PageAdapter
import com.valvolia.boya.main.databinding.ActivityGuideBinding
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.utils.CUtils
import com.valvolia.common.utils.StatusBarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideActivity : BaseVMActivity(), ViewPager.OnPageChangeListener {
    private lateinit var view0 : View
    private lateinit var view1 : View
    private lateinit var view2 : View
    private lateinit var iv_point : ImageView
    /**
     * One dot per page, at the same index as viewLists; initPoint fills it and onPageSelected
     * reads it.
     */
    private lateinit var ivPointArray : Array<ImageView?>
    private val viewModel : GuideViewModel by viewModel()
    /**
     * Lazy, so the content view is only set when binding is first used, which happens in initData.
     */
    private val binding : ActivityGuideBinding by lazy {
        DataBindingUtil.setContentView<ActivityGuideBinding>(this, R.layout.activity_guide).apply {
            lifecycleOwner = this@GuideActivity
        }
    }
    private val viewLists = ArrayList<View>()
    /**
     * True only while the user is actively dragging the pager.
     */
    var isDragPage = false
    /**
     * True while the last page is selected; together with isDragPage it gates the exit in
     * onPageScrolled.
     */
    var isLastPage = false

    override fun create(savedInstanceState: Bundle?) {
        // Asks for storage permission on creation; a denial is ignored here because the callback
        // is empty.
        viewModel.guideModel.permission(this,{})
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
        binding.ivGuideStart.setOnClickListener {
            viewModel.setGuide(false)
            ARouter.getInstance()
                .build("/main/AudioRecordActivity")
                .navigation()
            finish()
        }
        // Must run before initPoint, which takes the dot count from viewLists.
        initViewPager()
        initPoint()
    }

    private fun initPoint() {
        // Sized to viewLists, so three slots after initViewPager; the loop below fills every slot.
        ivPointArray = kotlin.arrayOfNulls(viewLists.size)
        for (i in 0 until viewLists.size) {
            iv_point = ImageView(this)
            iv_point!!.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (iv_point!!.layoutParams as LinearLayout.LayoutParams).leftMargin =
                8
            (iv_point!!.layoutParams as LinearLayout.LayoutParams).rightMargin =
                8
            // The first page starts out selected, so its dot is the wide 20x8 dp green bitmap and
            // the others are 8x8 dp white.
            if (i == 0) {
                iv_point.setImageBitmap(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.icon_2_point_green
                    )!!.toBitmap(CUtils.dip2px(20f), CUtils.dip2px(8f))
                )
            } else {
                iv_point!!.setImageBitmap(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.icon_2_point_white
                    )!!.toBitmap(CUtils.dip2px(8f), CUtils.dip2px(8f))
                )
            }
            ivPointArray[i] = iv_point
            binding.guideLlPoint.addView(iv_point)
        }

    }

    private fun initViewPager() {
        val context = this@GuideActivity
        // Only "en" selects the English layouts and image; every other language falls back to the
        // _ch variants.
        if (viewModel.getLanguage(context) == "en") {
            binding.ivGuideStart.setImageBitmap(ContextCompat.getDrawable(applicationContext,
                R.drawable.icon_2_intro_en)!!.toBitmap(CUtils.dip2px(136f), CUtils.dip2px(48f)))
            view0 = View.inflate(context, R.layout.view_guide0, null)
            view1 = View.inflate(context, R.layout.view_guide1, null)
            view2 = View.inflate(context, R.layout.view_guide3, null)
        } else {
            binding.ivGuideStart.setImageBitmap(ContextCompat.getDrawable(applicationContext,
                R.drawable.icon_2_intro)!!.toBitmap(CUtils.dip2px(136f), CUtils.dip2px(48f)))
            view0 = View.inflate(context, R.layout.view_guide0_ch, null)
            view1 = View.inflate(context, R.layout.view_guide1_ch, null)
            view2 = View.inflate(context, R.layout.view_guide3_ch, null)
        }
        // The order of these adds is the page order, so view2 is the last page.
        viewLists.add(view0)
        viewLists.add(view1)
        viewLists.add(view2)
        binding.guideVp.adapter = PageAdapter(viewLists)
        binding.guideVp.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 1 is ViewPager's dragging state; the idle and settling states both clear the flag.
        isDragPage = state == 1
    }

    override fun initView() {
    }

    override fun startObserve() {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // On the last page, a drag toward a next page cannot move the pager, so the offset stays
        // 0; that combination means the user swiped past the end. The isFinishing check stops
        // repeated scroll callbacks from navigating twice.
        if (!isFinishing && isLastPage && isDragPage && positionOffsetPixels == 0) {
            viewModel.setGuide(false)
            ARouter.getInstance()
                .build("/main/AudioRecordActivity")
                .navigation()
            finish()
        }
    }

    override fun onPageSelected(position: Int) {
        isLastPage = position == viewLists.size - 1
        // Repaints every dot on each selection: for example, selecting position 1 turns dots 0 and
        // 2 white at 8x8 and dot 1 green at 20x8.
        for (i in 0 until viewLists.size) {
            if (position != i) {
                ivPointArray[i]!!.setImageBitmap(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.icon_2_point_white
                    )!!.toBitmap(CUtils.dip2px(8f), CUtils.dip2px(8f))
                )
            } else {
                ivPointArray[position]!!.setImageBitmap(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.icon_2_point_green
                    )!!.toBitmap(CUtils.dip2px(20f), CUtils.dip2px(8f))
                )
            }
        }
    }
}
