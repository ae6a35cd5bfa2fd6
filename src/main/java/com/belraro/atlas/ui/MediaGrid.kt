/*
 * Shows one photo of an album grid as a square cell, with a thumbnail and a check view inflated
 * from media_grid_content. The caller passes PreBindInfo through preBindMedia, then calls
 * bindMedia with a PhotoBean. That loads the thumbnail through the selection spec's image engine
 * and copies the photo's isChoice flag into the check view. Taps on the thumbnail or check view,
 * and long presses on the thumbnail, go to the registered listener with the bound photo and the
 * view holder taken from PreBindInfo. PreBindInfo must therefore be set before any of these events
 * reaches a listener.
 */
package com.belraro.atlas.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belraro.atlas.R
import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.data.entity.SelectionSpec
import com.valvolia.common.utils.isApkInDebug

/**
 * A layout that shows one photo of an album grid, with a check view for selection.
 */
class MediaGrid : SquareFrameLayout, View.OnClickListener, View.OnLongClickListener {

    /**
     * The lazy lookup runs on first access, which is in init after the layout has been inflated,
     * so findViewById finds the child.
     */
    val mThumbnail: ImageView by lazy {
        findViewById(R.id.media_thumbnail)
    }

    val mCheckView: CheckView by lazy {
        findViewById(R.id.check_view)
    }

    /**
     * Holds the thumbnail size, placeholder and owning view holder that setImage and the click
     * callbacks read.
     */
    private var mPreBindInfo: PreBindInfo? = null

    private var mListener: OnMediaGridClickListener? = null

    var photo: PhotoBean? = null
        private set

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing attachToRoot as true adds the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.media_grid_content, this, true)
        mThumbnail.setOnClickListener(this)
        mCheckView.setOnClickListener(this)
        mThumbnail.setOnLongClickListener(this)
    }

    /**
     * The tapped view is matched by identity to pick a callback; if no photo is bound, nothing is
     * reported.
     */
    override fun onClick(v: View) {
        if (mListener != null) {
            if (v === mThumbnail) {
                photo?.let { mListener!!.onThumbnailClicked(mThumbnail, it, mPreBindInfo!!.mViewHolder) }
            } else if (v === mCheckView) {
                photo?.let { mListener!!.onCheckViewClicked(mCheckView, it, mPreBindInfo!!.mViewHolder) }
            }
        }
    }

    fun preBindMedia(info: PreBindInfo) {
        mPreBindInfo = info
    }

    fun bindMedia(photoBean: PhotoBean) {
        // The photo is stored first because setImage reads it.
        photo = photoBean
        setImage()
    }

    fun setChecked(checked: Boolean) {
        mCheckView.setChecked(checked)
    }

    /**
     * Without PreBindInfo no thumbnail is loaded, but the check state is still copied from the
     * photo's isChoice, which must not be null.
     */
    private fun setImage() {
        if (mPreBindInfo != null) {
            mPreBindInfo?.let {
                SelectionSpec.getDefaultInstance().imageEngine.loadThumbnail1(context, it.mResize, it.mPlaceholder, mThumbnail, photo!!.photoPath)
            }
        }
        mCheckView.setChecked(photo?.isChoice!!)
    }

    fun setOnMediaGridClickListener(listener: OnMediaGridClickListener?) {
        mListener = listener
    }

    fun removeOnMediaGridClickListener() {
        mListener = null
    }

    interface OnMediaGridClickListener {
        fun onThumbnailClicked(thumbnail: ImageView, photoBean: PhotoBean, holder: RecyclerView.ViewHolder)
        fun onCheckViewClicked(checkView: CheckView, photoBean: PhotoBean, holder: RecyclerView.ViewHolder)
        fun onMediaLongClicked(checkView: CheckView, thumbnail: ImageView, photoBean: PhotoBean, holder: RecyclerView.ViewHolder)
    }

    /**
     * Per-position values set by the adapter before binding: the thumbnail size, its placeholder
     * and the view holder passed back in callbacks.
     */
    class PreBindInfo(
        var mResize: Int,
        var mPlaceholder: Drawable,
        var mViewHolder: RecyclerView.ViewHolder
    )

    override fun onLongClick(v: View): Boolean {
        if (isApkInDebug()) {
            Log.e("TAG", "-------------------onLongClick MediaGrid---------------------------")
        }
        if (mListener != null) {
            photo?.let { mListener!!.onMediaLongClicked(mCheckView, mThumbnail, it, mPreBindInfo!!.mViewHolder) }
        }
        /**
         * Returning true consumes the long press, so the thumbnail's click listener does not also
         * fire for it.
         */
        return true
    }

    interface isEditListener {
        fun isEdit()
    }
}
