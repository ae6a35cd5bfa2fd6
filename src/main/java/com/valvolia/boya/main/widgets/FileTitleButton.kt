/*
 * A horizontal, clickable LinearLayout that pairs an icon with centred text and switches between a
 * normal and a selected look. The three-argument constructor reads a resource id for each part of
 * both looks from the XML attributes, then init builds the two child views and shows the normal
 * look. toSelected and toNormal each swap the image, text, text colour and background together.
 */
package com.valvolia.boya.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class FileTitleButton : LinearLayout {
    /**
     * Each field holds a resource id, left at 0 when its attribute is absent or is not a resource
     * reference.
     */
    private var selectTextId: Int = 0
    private var selectTextColorId: Int = 0
    private var normalText: Int = 0
    private var normalTextColorId: Int = 0
    private var selectBackground: Int = 0
    private var normalImageId: Int = 0
    private var selectImageId: Int = 0
    private var normalBackgroud: Int = 0

    private lateinit var mImageView: ImageView
    private lateinit var mTextView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs ?: return
        for (i in 0 until attrs.attributeCount) {
            // Attributes are matched by local name only, with no namespace check; unknown names
            // are skipped, and a repeated name keeps its last value.
            when (attrs.getAttributeName(i) ?: continue) {
                "selectText" ->
                    selectTextId = attrs.getAttributeResourceValue(i, 0)
                "normalText" ->
                    normalText = attrs.getAttributeResourceValue(i, 0)
                "selectTextColor" ->
                    selectTextColorId = attrs.getAttributeResourceValue(i, 0)
                "normalTextColor" ->
                    normalTextColorId = attrs.getAttributeResourceValue(i, 0)
                "normalImage" ->
                    normalImageId = attrs.getAttributeResourceValue(i, 0)
                "selectBackground" ->
                    selectBackground = attrs.getAttributeResourceValue(i, 0)
                "selectImage" ->
                    selectImageId = attrs.getAttributeResourceValue(i, 0)
                "normalBackgroud" ->
                    normalBackgroud = attrs.getAttributeResourceValue(i, 0)
            }
        }
        init()
    }

    fun init() {
        mImageView = ImageView(context)
        mTextView = TextView(context)
        isClickable = true
        mTextView.gravity = Gravity.CENTER
        // The children must be added before their layoutParams are read, since addView is what
        // assigns the LinearLayout.LayoutParams cast below.
        addView(mImageView)
        addView(mTextView)
        var params = mTextView.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The left margin of getPx(3f) keeps the text apart from the icon.
        params.setMargins(getPx(3f).toInt(), 0, 0, 0)
        mTextView.layoutParams = params
        params = mImageView.layoutParams as LinearLayout.LayoutParams
        params.width = getPx(17f).toInt()
        params.height = getPx(17f).toInt()
        mImageView.layoutParams = params
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The view always starts in the normal look.
        toNormal()
    }

    fun toSelected() {
        mImageView.setImageResource(selectImageId)
        // An id left at 0 makes getText or getColor throw Resources.NotFoundException.
        mTextView.text = resources.getText(selectTextId)
        mTextView.setTextColor(resources.getColor(selectTextColorId))
        setBackgroundResource(selectBackground)
    }

    fun toNormal() {
        mImageView.setImageResource(normalImageId)
        mTextView.text = resources.getText(normalText)
        mTextView.setTextColor(resources.getColor(normalTextColorId))
        setBackgroundResource(normalBackgroud)
    }
}
