/*
 * A horizontal step bar view that draws evenly spaced points on a line, each with a text label
 * below it, and highlights every point from the first up to a selected one with a red-to-blue
 * gradient. refreshTextList stores the labels, measures their text bounds and the default height,
 * then asks for layout and a redraw. refreshSelectedIndex fills selectedIndexSet with indices
 * 0..index and redraws. onDraw rebuilds the point positions from the current width on every pass,
 * then draws the base line, the gradient segment and the points with their labels. Nothing is
 * drawn until both a label list and a non-empty selection exist, so refreshSelectedIndex must have
 * been called with an index of 0 or more.
 */
package com.valvolia.boya.main.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import com.valvolia.common.utils.log
import android.view.View

class PointProcessBar : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Only one listener is held, and each call replaces the previous one. onTouchEvent calls it
     * after the selection has already been refreshed.
     */
    private var onPointSelectedListener: OnPointSelectedListener? = null
    fun setOnPointSelectedListener(listener: OnPointSelectedListener) {
        this@PointProcessBar.onPointSelectedListener = listener
    }

    /*默认颜色 */
    private val mColorDef = Color.parseColor("#3A3A3A")

    private val mColorTextDef = Color.parseColor("#8D8D8D")

    private val mColorUnselected = Color.parseColor("#313131")

    private val mColorSelected = Color.parseColor("#FA6366")

    /**
     * drawCircle overwrites this paint's colour with getColorWithAlpha before every use, so this
     * starting value is never what appears on screen.
     */
    private val mColorBigCircleSelected = Color.parseColor("#7FFA6366")


    private val mColorTextSelected = Color.parseColor("#ffffff")

    private val mColorTextUnselected = Color.parseColor("#5c030f09")

    /*默认粗细*/
    open var mLineHeight = getPx(2f)

    /* 指示点直径*/
    open var mCircleHeight = getPx(12f)

    /* 已选指示点 外圈 粗细*/
    open var mCircleSelStroke = getPx(2f)

    /*文字大小 */
    open var mTextSize = getPx(12f)

    /*文字与指示器的间距 */
    open var mMarginTop = getPx(18f)

    /*线左侧间距 */
    open var marginLeft = getPx(15f)

    /*线右侧间距 */
    open var marginRight = marginLeft

    /*默认高度*/
    var defaultHeight = 0

    /**
     * One label per point. Its size sets circleCount in onDraw, and mBounds is indexed in the same
     * order.
     */
    private var textList: List<String> = mutableListOf()

    /**
     * X centre of each point. onDraw clears and rebuilds it on every pass. Before the first draw
     * circleCount is 0, so touches find no point.
     */
    private var circleJunctions = mutableListOf<Float>()

    /**
     * Holds indices 0..selectIndex. onDraw returns early while it is empty.
     */
    private var selectedIndexSet = hashSetOf<Int>()

    private var selectIndex: Int = 0

    /*指示点个数*/
    var circleCount = 0

    /* 两个指示点间距*/
    var divideWidth = 0f

    private var circleColors = arrayListOf<Int>()

    /*Bar选中后折线部分的起始颜色*/
    private val lineStartColor = Color.parseColor("#FF6363")

    /*Bar选中后折线部分的结束颜色*/
    private val lineEndColor = Color.parseColor("#4477D8")


    /**
     * Stroke widths and text sizes are copied into the paints once, when the view is constructed.
     * Changing mLineHeight or mTextSize later does not affect these paints.
     */
    private var mLinePaint =
        Paint().apply {
            color = mColorDef
            style = Paint.Style.FILL
            strokeWidth = mLineHeight
            isAntiAlias = true //抗锯齿
        }

    private var mLineSelectedPaint =
        Paint().apply {
            color = mColorSelected
            style = Paint.Style.FILL
            strokeWidth = mLineHeight
            isAntiAlias = true //抗锯齿
        }

    private var mTextPaint =
        Paint().apply {
            textSize = mTextSize
            color = mColorTextDef
            isAntiAlias = true //抗锯齿
            textAlign = Paint.Align.CENTER
        }

    private var mTextSelPaint =
        Paint().apply {
            textSize = mTextSize
            color = mColorTextSelected
            isAntiAlias = true //抗锯齿
            textAlign = Paint.Align.CENTER
        }

    /*指示点画笔（不选中）*/
    private var mCirclePaint =
        Paint().apply {
            color = mColorDef
            style = Paint.Style.FILL
            strokeWidth = 1f

            // 去锯齿
            isAntiAlias = true
        }

    /*指示点画笔（选中）*/
    private val mCircleSelPaint =
        Paint().apply {
            style = Paint.Style.FILL

            strokeWidth = 1f
            isAntiAlias = true
            color = mColorSelected
        }

    /*指示点画笔（选中）外框 */
    private val mCircleStrokeSelPaint =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = mCircleSelStroke
            color = mColorBigCircleSelected
        }

    /*选中后各指示点的渐变颜色*/
    private var selectedCircleColors = arrayListOf<Int>()

    /**
     * Text bounds for each label, in the same order as textList. drawCircle reads entry i for each
     * label's baseline.
     */
    var mBounds: List<Rect>? = null

    /**
     * Measured with mTextPaint's text size. Each call replaces mBounds with a new list.
     */
    private fun measureText() {
        mBounds = arrayListOf<Rect>()
        for (str in textList) {
            val bound = Rect()
            mTextPaint.getTextBounds(str, 0, str.length, bound)
            (mBounds as ArrayList<Rect>).add(bound)
        }
    }

    /**
     * With labels the height is diameter + top margin + stroke + half the first label's height,
     * truncated to an integer. For example 30 + 45 + 5 + 16/2 = 88. Without labels both the margin
     * and the stroke are counted twice.
     */
    private fun measureHeight() {
        defaultHeight = if (mBounds != null && !mBounds.isNullOrEmpty())
            (mCircleHeight + mMarginTop + mCircleSelStroke + mBounds!![0].height() / 2).toInt()
        else (mCircleHeight + mMarginTop * 2 + mCircleSelStroke * 2).toInt()
    }

    /**
     * The width always comes straight from the spec. Whenever the height mode is AT_MOST,
     * defaultHeight is used instead, which stays 0 until refreshTextList has run.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec) // 获取宽度模式
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec) // 获取宽度
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec) // 获取高度模式
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec) // 获取高度
        if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
            // 如果宽高都是自适应，则使用默认高度
            setMeasuredDimension(widthSize, defaultHeight)
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            // 如果只有宽度自适应，则使用测量的宽高
            setMeasuredDimension(widthSize, heightSize)
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            // 如果只有高度自适应，则使用默认高度
            setMeasuredDimension(widthSize, defaultHeight)
        } else {
            // 如果宽高都不是自适应，则使用当前宽高值
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * Only x is tested, against a window of ±mCircleHeight (twice the drawn radius) around each
     * centre. The first match wins. Returning true keeps MOVE events coming. Each move over a
     * point fires the listener again, even for the same index. On a miss the result comes from
     * super.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val xLoc = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                for (i in 0 until circleCount) {
                    if (xLoc >= circleJunctions[i] - mCircleHeight && xLoc <= circleJunctions[i] + mCircleHeight) {
                        log { "---selected index $i----" }
                        refreshSelectedIndex(i)
                        onPointSelectedListener?.onPointSelected(i)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Appends to the list, so it relies on onDraw clearing circleJunctions first. With marginLeft
     * 15, diameter 12 and divideWidth 100 the centres are 21, 121, 221.
     */
    private fun calculateCirclePosition() {
        for (i in 0 until circleCount) {
            circleJunctions.add((mCircleHeight / 2) + (i * divideWidth) + marginLeft)
        }
    }

    /**
     * The y value equals circleY in drawCircle, so the line runs through every point centre, from
     * the first point to the last.
     */
    private fun drawDefaultLine(canvas: Canvas) {
        canvas.drawLine(
            circleJunctions[0],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            circleJunctions[circleJunctions.size - 1],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            mLinePaint
        )
    }

    /**
     * The gradient spans the whole bar, but the line is drawn only up to selectIndex, so the
     * segment shows the colours those x positions have on the full-length gradient. The shader is
     * rebuilt on every draw.
     */
    private fun drawSelectedLine(canvas: Canvas) {
        mLineSelectedPaint.shader = LinearGradient(
            circleJunctions[0],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            circleJunctions[circleJunctions.size - 1],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            lineStartColor,
            lineEndColor,
            Shader.TileMode.MIRROR
        )
        canvas.drawLine(
            circleJunctions[0],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            circleJunctions[selectIndex],
            mCircleHeight / 2 + mCircleSelStroke * 3,
            mLineSelectedPaint
        )
        // Runs here so that selectedCircleColors is filled before drawCircle reads it.
        calculateSelectedCircleCircle()
    }

    /**
     * The first point gets the start colour and the last point the end colour. Each middle point's
     * fraction is its x divided by the first-to-last span, for example 121 / (221 - 21) = 0.605,
     * and that fraction is passed to getColor.
     */
    private fun calculateSelectedCircleCircle() {
        selectedCircleColors.clear()
        for (i in circleJunctions.indices) {
            if (i == 0) {
                selectedCircleColors.add(lineStartColor)
            } else if (circleJunctions.size - 1 == i) {
                selectedCircleColors.add(lineEndColor)
            } else {
                val circleLocationPercent =
                    circleJunctions[i] / (circleJunctions[circleJunctions.size - 1] - circleJunctions[0]) * 1.0f
                selectedCircleColors.add(getColor(circleLocationPercent, lineStartColor, lineEndColor))
            }
        }
        log { "--------------- circleColors  ${circleColors.size} ------------" }
    }

    /**
     * 绘制指示点及所在位置文字
     */
    private fun drawCircle(canvas: Canvas) {

        // Points are drawn after both lines, so they sit on top of them.
        for (i in circleJunctions.indices) {
            val circleX = circleJunctions[i]
            val circleY = mCircleHeight / 2 + mCircleSelStroke * 3

            var correctX: Float
            // Labels are centre-aligned. The first label is nudged right by 2. The last is nudged
            // left by getPx(4f) when it is longer than two characters, otherwise by 1.
            correctX = if (i == 0) {
                circleX + 2
            } else if (i == circleJunctions.size - 1) {
                circleX - if (textList[i].length > 2) getPx(4f) else 1f
            } else {
                circleX
            }

            // A selected point is filled with its gradient colour. The current point also gets a
            // translucent ring of radius diameter/3*2.1, drawn over the fill. For a diameter of 30
            // that is 21 against a fill radius of 15.
            if (selectedIndexSet.contains(i)) {
                mCircleSelPaint.color = selectedCircleColors[i]
                if (i == selectIndex) {
                    mCircleStrokeSelPaint.color = getColorWithAlpha(0.4f, selectedCircleColors[i])
                    canvas.drawCircle(
                        circleX,
                        circleY,
                        mCircleHeight / 2,
                        mCircleSelPaint
                    )
                    canvas.drawCircle(
                        circleX,
                        circleY,
                        (mCircleHeight / 3 * 2.1).toFloat(),
                        mCircleStrokeSelPaint
                    )
                } else {
                    canvas.drawCircle(
                        circleX,
                        circleY,
                        mCircleHeight / 2,
                        mCircleSelPaint
                    )
                }

                // Only the current point's label uses mTextSelPaint. Earlier selected points keep
                // the default label paint.
                if (i == selectIndex) {
                    canvas.drawText(
                        textList[i],
                        correctX,
                        (mCircleHeight + mMarginTop + mCircleSelStroke * 3 + mBounds!![i].height() / 2.0).toFloat(),
                        mTextSelPaint
                    )
                } else {
                    canvas.drawText(
                        textList[i],
                        correctX,
                        (mCircleHeight + mMarginTop + mCircleSelStroke * 3 + mBounds!![i].height() / 2.0).toFloat(),
                        mTextPaint
                    )
                }

            } else {
                // Unselected points use the grey paint, and their label is shifted left by the
                // stroke width.
                canvas.drawCircle(
                    circleX,
                    circleY,
                    mCircleHeight / 2,
                    mCirclePaint
                )
                canvas.drawText(
                    textList[i],
                    correctX - mCircleSelStroke,
                    (mCircleHeight + mMarginTop + mCircleSelStroke * 3 + mBounds!![i].height() / 2.0).toFloat(),
                    mTextPaint
                )
            }
        }
    }

    /**
     * Positions are recomputed from width on every draw. For example, width 330, diameter 12 and
     * both margins 15 with four labels gives divideWidth (330 - 12 - 15 - 15) / 3 = 96.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (textList.isEmpty() || selectedIndexSet.isNullOrEmpty() || mBounds.isNullOrEmpty()) {
            return
        }
        circleCount = textList.size
        divideWidth = ((this.width - mCircleHeight - marginRight - marginLeft) / (circleCount - 1))

        circleJunctions.clear()
        calculateCirclePosition()
        drawDefaultLine(canvas)

        log { "--------------- circleLineJunctions.size ${circleJunctions.size}------------" }

        drawSelectedLine(canvas)

        //绘制指示点
        drawCircle(canvas)
    }

    /**
     * 刷新集合 重绘Bar
     */
    fun refreshTextList(textList: List<String>) {
        this.textList = textList
        measureText()
        measureHeight()
        requestLayout()
        invalidate()
    }

    /**
     * 刷新 选中的index
     */
    fun refreshSelectedIndex(index: Int) {
        val lastIndex = textList.size - 1
        selectedIndexSet.clear()
        for (i in 0..lastIndex) {
            if (index >= i) selectedIndexSet.add(i)
        }
        this.selectIndex = index
        measureText()
        measureHeight()
        invalidate()
    }


    /**
     * Receives the index of the point hit by a touch.
     */
    interface OnPointSelectedListener {
        fun onPointSelected(selectedIndex: Int)
    }

}
