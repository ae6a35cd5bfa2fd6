/*
 * Shows the photos passed in the "contents" argument in a ViewPager2, opening at the "position"
 * argument, and forwards each page selection to PrePagerAdapter so the visible photo is sharpened.
 * The host must be AlbumActivity, because every onResume casts to it to register a touch listener.
 * Each touch that listener receives is fed to a GestureDetector, whose callbacks land in this
 * class. A press outside the displayed image bounds while the current ZoomImageView reports mode
 * 0, or a fast, mostly vertical upward fling, calls gotoAlbum on the activity.
 */
package com.belraro.atlas.ui

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.belraro.atlas.R
import com.belraro.atlas.data.entity.ItemBean
import com.valvolia.common.utils.getImageBounds
import com.valvolia.common.utils.inRangeOfView
import com.valvolia.common.utils.isApkInDebug
import kotlin.math.abs

class PreviewFragment : DialogFragment(), GestureDetector.OnGestureListener {
    /**
     * Minimum upward travel in pixels between the start and end points of a fling.
     */
    private val MIN_MOVE = 400

    /**
     * Minimum fling speed in pixels per second, compared against the absolute vertical velocity.
     */
    private val minVelocity = 6000

    private lateinit var preAdapter: PrePagerAdapter

    private var mBinding: ViewDataBinding? = null

    private lateinit var vpPreview: ViewPager2

    private var imageRes:MutableList<ItemBean> = mutableListOf()

    private fun getLayoutId(): Int {
        return R.layout.activity_preview
    }

    var selectPosition = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.activity_preview, container, false)

        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        mBinding = b

        vpPreview = view.findViewById<View>(R.id.vp_preview) as ViewPager2

        val args = arguments
        if (args != null) {
            // The !! throws when arguments exist but carry no "contents" list; with no arguments
            // at all, the pager stays empty and opens at 0.
            imageRes = args.getParcelableArrayList<ItemBean>("contents")!!
            selectPosition = args.getInt("position", 0)
        }

        preAdapter = PrePagerAdapter(imageRes)
        vpPreview.adapter = preAdapter
        // Keeping three pages bound on each side lets getNowPosition still find the view of the
        // page being left.
        vpPreview.offscreenPageLimit = 3
        vpPreview.setCurrentItem(selectPosition, false)
        vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d("AlbumActivity", "onPageSelected: setBitmap $position")
                preAdapter.getNowPosition(position)
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        Log.d("AlbumActivity", "onResume: ")
        (activity as AlbumActivity).registerMyTouchListener(mGestureListener)

    }

    override fun onStop() {
        Log.d("AlbumActivity", "onStop: ")
        super.onStop()
        onDestroyView()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        super.onDestroyView()
    }

    val mGestureDetector = GestureDetector(activity, this)
    // 将该activity上的触碰事件交给GestureDetector处理
    private val mGestureListener: AlbumActivity.PreGestureListener = object : AlbumActivity.PreGestureListener {
        // The result is always false, whatever the detector reports.
        override fun onTouch(ev: MotionEvent): Boolean {
            mGestureDetector.onTouchEvent(ev)
            return false
        }
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        if (isApkInDebug()) {
            Log.e("TAG", "onDown:" + "按下")
        }
        // The current page's view comes from adapter.position; a missing view fails the cast, and
        // that or any other exception is only logged.
        try {
            val adapter: PrePagerAdapter = vpPreview.adapter as PrePagerAdapter
            val viewByPosition: View? = adapter.getViewByPosition(adapter.position, R.id.zoom)
            val myImageView = viewByPosition as ZoomImageView

            val imageInfo = getImageBounds(myImageView)

            if (myImageView.mode == 0) {
                if (isApkInDebug()) {
                    Log.e("TAG", "onDown:------ inRangeOfView2: ${inRangeOfView(requireActivity(), myImageView, imageInfo[0],imageInfo[1], motionEvent)}")
                }
                /**点击图片区域外时返回相册*/
                if (!inRangeOfView(requireActivity(), myImageView, imageInfo[0], imageInfo[1], motionEvent)) {
                    (activity as AlbumActivity).gotoAlbum()
                }
            }

        } catch (e: Exception) {
            Log.d(TAG, "onDown: $e")
        }
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {

    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(motionEvent: MotionEvent, motionEvent1: MotionEvent, v: Float, v1: Float): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        Log.d(TAG, " mGestureDetector onFling " + e1.y + "-" + e2.y + "-" + velocityY + "-" + abs(velocityY) + " ")
        // Upward swipes have e1.y greater than e2.y and a negative velocityY: e.g. from y 1500 to
        // 1000 at -7000 px/s, the travel is 500 > 400 and the speed 7000 > 6000, and with
        // velocityX 2000 the vertical part dominates, so the album opens.
        if (e1.y - e2.y > MIN_MOVE && abs(velocityY) > minVelocity) {  // 当手指移动速度>minVelocity且滑动Y轴距离>minMove时，视为上滑
            if (abs(velocityY) > abs(velocityX)) {
                (activity as AlbumActivity).gotoAlbum()
            }
        }
        // Every fling is reported as handled, whether or not it opened the album.
        return true
    }

    companion object {
        private const val TAG = "PreviewFragment"
    }
}
