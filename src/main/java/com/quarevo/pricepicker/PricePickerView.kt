/*
 * Renders a horizontal price picker: a RecyclerView of notch segments scrolls under a fixed centre
 * indicator, and the snapped segment sets the current value. setupRange builds the price list from
 * minValue, maxValue, step and the rounding places, then wraps it in one PaddingItem on each side,
 * so an adapter position is always the price index plus one. Snap callbacks from the RecyclerView
 * update currentValueBacking, rebuild the paints and notify the PricePickerValueListener.
 * dispatchDraw then paints the indicator, the value labels and edge fades over the list. The range
 * can only be built after layout, because the padding items use measuredWidth.
 */
package com.quarevo.pricepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quarevo.pricepicker.model.PaddingItem
import com.quarevo.pricepicker.model.TrackSegmentStyle
import com.quarevo.pricepicker.utils.CenterLayoutManager
import com.quarevo.pricepicker.utils.Constants
import com.quarevo.pricepicker.utils.convertDpToPixel
import com.quarevo.pricepicker.utils.round
import com.quarevo.pricepicker.view.PricePickerSegmentAdapter
import kotlinx.android.synthetic.main.view_price_picker.view.*
import java.text.DecimalFormat
import kotlin.math.roundToInt

class PricePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScrollChangedListener {

    /**
     * Setting this does not rebuild priceItems; the new bound takes effect on the next setupRange,
     * which selectValue, selectValueImmediate and refresh all call first.
     */
    var minValue: Float
        get() = minValueBacking
        set(value) {
            minValueBacking = value
        }

    var maxValue: Float
        get() = maxValueBacking
        set(value) {
            maxValueBacking = value
        }

    /**
     * When null, the first selection after layout uses the midpoint of minValue and maxValue, e.g.
     * 0 and 1 give 0.5; if that midpoint is not a generated price, the selection does nothing.
     */
    var initialValue: Float? = null

    /**
     * Controls the spacing of generated prices and also the decimal places shown by
     * formatDisplayNumber, which counts the digits after the point in step.toString().
     */
    var step: Float
        get() = stepBacking
        set(value) {
            stepBacking = value
        }

    var roundingDecimalPlaces: Int
        get() = roundingDecimalPlacesBacking
        set(value) {
            roundingDecimalPlacesBacking = value
        }

    /**
     * Unlike the range setters, this redraws at once, because the month text is painted in
     * dispatchDraw and not held in the list.
     */
    var futuresMonth: String
        get() = futuresMonthBacking
        set(value) {
            futuresMonthBacking = value
            refreshFuturesMonthPaint()
            invalidate()
        }

    val currentValue: Float
        get() = currentValueBacking

    /**
     * Changes only in the snap callback or in the equal-position branch of selectValue and
     * selectValueImmediate; a scroll that is still in progress does not change it.
     */
    private var currentValueBacking: Float = 0f

    private lateinit var layoutManager: CenterLayoutManager

    private lateinit var snapHelper: LinearSnapHelper

    private var mListener: PricePickerValueListener? = null
    private lateinit var mAdapter: PricePickerSegmentAdapter

    /**
     * Must contain each price exactly as round() produces it, because selection finds items with
     * indexOf, which compares Float values for equality.
     */
    private var priceItems = mutableListOf<Float>()

    private var indicatorStrokeColor = 0
    private var indicatorFillColor = 0
    private var indicatorWidth = 0f
    private var indicatorHeight = 0f
    private var indicatorRadius = 0f

    private var futuresMonthBacking: String = ""

    private var longNotchHeight = 0f
    private var shortNotchHeight = 0f
    private var trackHeight = 0f
    private var notchWidth = 0f
    private var notchIntervalWidth = 0f
    /**
     * Built from the default interval constant, not from the notch_interval_width attribute, so
     * the ±4-step labels keep their spacing even when that attribute changes the notch spacing.
     */
    private val nextValueWidthOffset = convertDpToPixel(Constants.NOTCH_INTERVAL_WIDTH_DEFAULT)

    private var longNotchColor = 0
    private var shortNotchColor = 0

    private var minValueBacking: Float = 0.0f
    private var maxValueBacking: Float = 1.0f
    private var stepBacking: Float = Constants.STEP_DEFAULT
    private var roundingDecimalPlacesBacking: Int = Constants.ROUNDING_DECIMAL_PLACES_DEFAULT

    private lateinit var mIndicatorPaintStroke: Paint
    private lateinit var mIndicatorPaintFill: Paint
    private lateinit var mIndicatorPaintLine: Paint

    private lateinit var mValuePaint: TextPaint
    private lateinit var mRangeValuePaint: TextPaint
    private lateinit var mFuturesMonthPaint: TextPaint

    private lateinit var mStartFadePaint: Paint
    private lateinit var mEndFadePaint: Paint

    init {
        indicatorStrokeColor = ContextCompat.getColor(context, R.color.indicator_stroke_default)
        indicatorFillColor = ContextCompat.getColor(context, R.color.indicator_fill_default)
        indicatorWidth = convertDpToPixel(
            Constants.INDICATOR_WIDTH_DEFAULT
        )
        indicatorHeight = convertDpToPixel(
            Constants.INDICATOR_HEIGHT_DEFAULT
        )

        indicatorRadius = convertDpToPixel(Constants.INDICATOR_RADIUS_DEFAULT)

        futuresMonthBacking = ""

        longNotchHeight = convertDpToPixel(
            Constants.LONG_NOTCH_HEIGHT_DEFAULT
        )

        shortNotchHeight = convertDpToPixel(
            Constants.SHORT_NOTCH_HEIGHT_DEFAULT
        )

        trackHeight = convertDpToPixel(Constants.TRACK_HEIGHT_DEFAULT)
        notchWidth = convertDpToPixel(Constants.NOTCH_WIDTH_DEFAULT)
        notchIntervalWidth = convertDpToPixel(Constants.NOTCH_INTERVAL_WIDTH_DEFAULT)

        longNotchColor = ContextCompat.getColor(context, R.color.long_notch_default)
        shortNotchColor = ContextCompat.getColor(context, R.color.short_notch_default)

        maxValueBacking = 1.0f
        stepBacking = Constants.STEP_DEFAULT
        roundingDecimalPlacesBacking = Constants.ROUNDING_DECIMAL_PLACES_DEFAULT

        // A view built in code gets wrap-width, match-height params; an inflated view keeps the
        // params supplied by its parent.
        if (attrs == null) {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }

        inflate(context, R.layout.view_price_picker, this)

        // parseAttrs must run before setupViews, because the adapter's TrackSegmentStyle takes a
        // copy of the notch sizes and colours when it is built.
        parseAttrs(attrs)
        setupViews()
        // Initialises the lateinit paints that dispatchDraw reads; drawing before this call would
        // throw.
        refreshPaint()

        // The range needs measuredWidth for the padding items, so it is built now only if the
        // RecyclerView already has a settled layout; otherwise it waits for the first layout pass.
        if (ViewCompat.isLaidOut(rv_picker) && !rv_picker.isLayoutRequested) {
            setupRange()
            // The 500 ms delay gives the adapter time to lay out the new items before
            // scrollToPositionWithOffset runs.
            rv_picker.postDelayed({
                selectValueImmediate(initialValue ?: ((minValue + maxValue) / 2))
            }, 500)
        } else {
            rv_picker.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes the range setup and the first selection
                    // run once, not on every later layout change.
                    view.removeOnLayoutChangeListener(this)
                    setupRange()
                    rv_picker.postDelayed({
                        selectValueImmediate(initialValue ?: ((minValue + maxValue) / 2))
                    }, 500)
                }
            })
        }
    }

    /**
     * Reports the value of the last snap; currentValue is not recomputed here.
     */
    override fun onScrollStopped() {
        mListener?.onSnap(currentValue)
    }

    override fun onScrollChanged() {
        mListener?.onChange(currentValue)
    }

    /**
     * super draws the RecyclerView first, so everything below is painted over the scrolling
     * notches.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        // draw circle fill
        canvas?.drawCircle(
            this.measuredWidth / 2f,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE,
            indicatorRadius,
            mIndicatorPaintFill
        )

        // draw circle
        canvas?.drawCircle(
            this.measuredWidth / 2f,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE,
            indicatorRadius,
            mIndicatorPaintStroke
        )

        // draw top line
        canvas?.drawLine(
            this.measuredWidth / 2f,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - indicatorRadius,
            this.measuredWidth / 2f,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - indicatorRadius - indicatorHeight,
            mIndicatorPaintStroke
        )

        // draw bottom line
        canvas?.drawLine(
            this.measuredWidth / 2f,
            (this.measuredHeight * Constants.TRACK_Y_PERCENTAGE) + indicatorRadius,
            this.measuredWidth / 2f,
            (this.measuredHeight * Constants.TRACK_Y_PERCENTAGE) + indicatorRadius + indicatorHeight,
            mIndicatorPaintStroke
        )

        // draw selected value
        canvas?.drawText(
            formatDisplayNumber(this.currentValue),
            this.measuredWidth / 2f,
            this.measuredHeight * 0.3f,
            mValuePaint
        )

        // Shows the value four steps below only if it is still in range; e.g. min 0, step 0.25,
        // current 0.75 gives 0.75 >= 1.0, which is false, so no label is drawn.
        if (currentValue >= minValue + (step * 4)) {
            //draw prev value
            canvas?.drawText(
                formatDisplayNumber(this.currentValue - (step * 4)),
                (this.measuredWidth / 2 - nextValueWidthOffset * 4),
                this.measuredHeight * 0.45f,
                mRangeValuePaint
            )
        }

        // Same rule at the top end, e.g. max 1, step 0.25, current 0.5 gives 0.5 <= 0.0, which is
        // false, so no next label is drawn.
        if (currentValue <= maxValue - (step * 4)) {
            //draw next value
            canvas?.drawText(
                formatDisplayNumber(this.currentValue + (step * 4)),
                (this.measuredWidth / 2 + nextValueWidthOffset * 4),
                this.measuredHeight * 0.45f,
                mRangeValuePaint
            )
        }

        //draw futures month
        canvas?.drawText(
            futuresMonth,
            this.measuredWidth / 2f,
            this.measuredHeight * Constants.FUTURES_MONTH_Y_PERCENTAGE,
            mFuturesMonthPaint
        )

        // A new gradient is made on every draw because it depends on the measured size; it fades
        // from the view's own background colour to transparent, covering the track from the top of
        // the long notches to one track height below the track line.
        mStartFadePaint.shader = LinearGradient(
            this.measuredWidth * Constants.START_FADE_START_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - longNotchHeight - trackHeight,
            this.measuredWidth * Constants.START_FADE_END_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE + trackHeight,
            intArrayOf(
                ContextCompat.getColor(
                    context,
                    R.color.background_default
                ),
                Color.TRANSPARENT
            ),
            floatArrayOf(0.0f, 1.0f),
            Shader.TileMode.CLAMP
        )

        // The rectangle uses the same bounds as the gradient, so the shader spans exactly the
        // fading area.
        canvas?.drawRect(
            this.measuredWidth * Constants.START_FADE_START_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - longNotchHeight - trackHeight,
            this.measuredWidth * Constants.START_FADE_END_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE + trackHeight,
            mStartFadePaint
        )

        // This is the mirror of the start fade, going from transparent to the background colour,
        // so the notches fade out at the right edge.
        mEndFadePaint.shader = LinearGradient(
            this.measuredWidth * Constants.END_FADE_START_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - longNotchHeight - trackHeight,
            this.measuredWidth * Constants.END_FADE_END_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE + trackHeight,
            intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.background_default)),
            floatArrayOf(0.0f, 1.0f),
            Shader.TileMode.CLAMP
        )

        canvas?.drawRect(
            this.measuredWidth * Constants.END_FADE_START_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE - longNotchHeight - trackHeight,
            this.measuredWidth * Constants.END_FADE_END_X_PERCENTAGE,
            this.measuredHeight * Constants.TRACK_Y_PERCENTAGE + trackHeight,
            mEndFadePaint
        )
    }

    /**
     * Rebuilds the range from the current properties and jumps to initialValue, or to the midpoint
     * when it is null.
     */
    @Suppress("unused")
    fun refresh() {
        selectValueImmediate(initialValue ?: ((minValue + maxValue) / 2))
    }

    /**
     * Animated selection: the value is rounded to the grid and looked up in the rebuilt list, and
     * an unknown value returns silently. On a position change it only starts a smooth scroll, and
     * currentValue updates later when the snap callback fires.
     */
    fun selectValue(value: Float) {
        // Read before setupRange so it finds the old position; if the current value is not in the
        // list, the result is -1.
        val startPosition = priceItems.indexOf(currentValue)
        setupRange()
        val preciseValue = round(value, roundingDecimalPlaces)
        val endPosition = priceItems.indexOf(preciseValue)
        if (endPosition < 0) return
        if (endPosition != startPosition) {
            rv_picker.post {
                // Adds one because adapter position 0 is the leading PaddingItem.
                rv_picker.smoothScrollToPosition(endPosition + 1)
            }
        } else {
            // The list did not move, so no snap callback will come; the value is stored and
            // repainted here.
            currentValueBacking = preciseValue
            refreshPaint()
        }
    }

    // Jumps to the given value without a scroll animation
    internal fun selectValueImmediate(value: Float) {
        // Same lookup as selectValue, but it jumps without animation, which is why the init path
        // and refresh use it.
        val startPosition = priceItems.indexOf(currentValue)
        setupRange()
        val preciseValue = round(value, roundingDecimalPlaces)
        val endPosition = priceItems.indexOf(preciseValue)
        if (endPosition < 0) return
        if (endPosition != startPosition) {
            rv_picker.post {
                // Stops any fling first so that a running scroll cannot snap somewhere else after
                // the jump.
                rv_picker.stopScroll()
                // Places the target item's start edge half the width minus 2.5 notch-plus-interval
                // widths from the left; e.g. width 1080, interval 10, notch 2 gives 540 - 30 = 510
                // px.
                layoutManager.scrollToPositionWithOffset(
                    endPosition + 1,
                    (this.measuredWidth / 2) - (notchIntervalWidth * 2.5 + notchWidth * 2.5).roundToInt()
                )
            }
        } else {
            currentValueBacking = preciseValue
            refreshPaint()
        }
    }

    fun setPricePickerViewListener(listener: PricePickerValueListener) {
        mListener = listener
    }

    /**
     * Without attrs, the defaults set in init are kept. Dimensions are read as whole pixels and
     * stored as floats. Min, max, rounding and the initial value are not read from XML.
     */
    private fun parseAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val attributes =
                context.theme.obtainStyledAttributes(it, R.styleable.PricePickerView, 0, 0)
            try {
                shortNotchColor = attributes.getColor(
                    R.styleable.PricePickerView_short_notch_color,
                    ContextCompat.getColor(context, R.color.short_notch_default)
                )
                longNotchColor = attributes.getColor(
                    R.styleable.PricePickerView_long_notch_color,
                    ContextCompat.getColor(context, R.color.long_notch_default)
                )
                notchWidth = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_notch_width,
                    convertDpToPixel(Constants.NOTCH_WIDTH_DEFAULT).roundToInt()
                ).toFloat()
                notchIntervalWidth = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_notch_interval_width,
                    convertDpToPixel(Constants.NOTCH_INTERVAL_WIDTH_DEFAULT).roundToInt()
                ).toFloat()
                shortNotchHeight = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_short_notch_height,
                    convertDpToPixel(Constants.SHORT_NOTCH_HEIGHT_DEFAULT).roundToInt()
                ).toFloat()
                longNotchHeight = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_long_notch_height,
                    convertDpToPixel(Constants.LONG_NOTCH_HEIGHT_DEFAULT).roundToInt()
                ).toFloat()

                indicatorStrokeColor = attributes.getColor(
                    R.styleable.PricePickerView_indicator_color_stroke,
                    ContextCompat.getColor(context, R.color.indicator_stroke_default)
                )
                indicatorFillColor = attributes.getColor(
                    R.styleable.PricePickerView_indicator_color_fill,
                    ContextCompat.getColor(context, R.color.indicator_fill_default)
                )
                indicatorWidth = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_indicator_width,
                    convertDpToPixel(Constants.INDICATOR_WIDTH_DEFAULT).roundToInt()
                ).toFloat()
                indicatorHeight = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_indicator_height,
                    convertDpToPixel(Constants.INDICATOR_HEIGHT_DEFAULT).roundToInt()
                ).toFloat()
                indicatorRadius = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_indicator_radius,
                    convertDpToPixel(Constants.INDICATOR_RADIUS_DEFAULT).roundToInt()
                ).toFloat()

                trackHeight = attributes.getDimensionPixelSize(
                    R.styleable.PricePickerView_track_height,
                    convertDpToPixel(Constants.TRACK_HEIGHT_DEFAULT).roundToInt()
                ).toFloat()

                // Goes through the step setter; the range is not built yet at this point, so it
                // uses the new step when setupRange first runs.
                step = attributes.getFloat(
                    R.styleable.PricePickerView_step,
                    Constants.STEP_DEFAULT
                )
            } finally {
                // The finally block recycles the TypedArray even when a read throws.
                attributes.recycle()
            }
        }
    }

    private fun setupViews() {
        mAdapter = PricePickerSegmentAdapter(
            TrackSegmentStyle(
                longNotchHeight.roundToInt(),
                shortNotchHeight.roundToInt(),
                trackHeight.roundToInt(),
                notchWidth.roundToInt(),
                notchIntervalWidth.roundToInt(),
                longNotchColor,
                shortNotchColor
            )
        )

        snapHelper = LinearSnapHelper()
        layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

        rv_picker.adapter = mAdapter
        rv_picker.layoutManager = layoutManager

        // Passes this view as the ScrollChangedListener. The lambda gets adapter positions, so the
        // padding offset is subtracted: position 3 maps to priceItems[2].
        rv_picker.attachSnapHelperWithListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            this
        ) { snapPosition ->
            currentValueBacking = priceItems[snapPosition - 1]
            refreshPaint()
            mListener?.onSnap(currentValue)
        }

        // The same background colour feeds both fade gradients, so the fades blend into the view.
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.background_default))
    }

    /**
     * Each new price is rounded so that float error does not build up. For example, min 0, max 1,
     * step 0.25 with 2 places gives 0, 0.25, 0.5, 0.75, 1.0. The sequence stops at the first value
     * above maxValue, and minValue itself is not rounded.
     */
    internal fun setupRange() {

        val items = generateSequence(minValue) { prev ->
            val next = round(prev + step, roundingDecimalPlaces)
            if (next > maxValue) null else next
        }.toList()

        priceItems.clear()
        priceItems.addAll(items)

        val displayItems = mutableListOf<Any>()
        // Each padding item is half the view width wide, so the first and last prices can scroll
        // to the centre; before layout this width is 0.
        displayItems.add(PaddingItem(measuredWidth / 2))
        displayItems.addAll(priceItems)
        displayItems.add(PaddingItem(measuredWidth / 2))
        mAdapter.setItems(displayItems)
    }

    /**
     * Uses one decimal place per digit after the point in step.toString(). For example, step 0.25
     * gives the pattern "+0.00;-0.00", so 0.5 shows as "+0.50" and -0.5 as "-0.50". Zero takes the
     * positive pattern, and the symbols follow the default locale.
     */
    private fun formatDisplayNumber(number: Float): String {
        val digitsAfterDecimal = step.toString().split('.').let {
            if (it.size == 2) it.last().length else 0
        }

        val decimalPlaces = List(digitsAfterDecimal) { "0" }.joinToString("")

        val df = DecimalFormat("+0.$decimalPlaces;-0.$decimalPlaces")
        return df.format(number)
    }

    /**
     * Rebuilds every Paint from the current fields and schedules a redraw. It runs on each value
     * change, so new colours or sizes show on the next selection.
     */
    private fun refreshPaint() {
        refreshIndicatorPaint()
        refreshValuePaint()
        refreshRangeValuesPaint()
        refreshFuturesMonthPaint()
        refreshFadePaint()
        this.invalidate()
    }

    /**
     * These paints get their shaders inside dispatchDraw, because the gradient bounds depend on
     * the measured size.
     */
    private fun refreshFadePaint() {
        mStartFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mEndFadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private fun refreshIndicatorPaint() {
        mIndicatorPaintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
        mIndicatorPaintStroke.color = indicatorStrokeColor
        mIndicatorPaintStroke.strokeWidth = indicatorWidth
        mIndicatorPaintStroke.style = Paint.Style.STROKE

        mIndicatorPaintFill = Paint(Paint.ANTI_ALIAS_FLAG)
        mIndicatorPaintFill.color = indicatorFillColor
        mIndicatorPaintFill.style = Paint.Style.FILL

        mIndicatorPaintLine = Paint(Paint.ANTI_ALIAS_FLAG)
        mIndicatorPaintLine.color = indicatorStrokeColor
        mIndicatorPaintLine.strokeWidth = indicatorWidth
        mIndicatorPaintLine.style = Paint.Style.STROKE
    }

    private fun refreshValuePaint() {
        mValuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // 48 dp text for the selected value, drawn centred at 30% of the view height.
        mValuePaint.textSize = convertDpToPixel(48f)
        mValuePaint.textAlign = Paint.Align.CENTER
        mValuePaint.color = ContextCompat.getColor(context, R.color.value_default)
        mValuePaint.style = Paint.Style.FILL_AND_STROKE
        mValuePaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }

    private fun refreshRangeValuesPaint() {
        mRangeValuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // 12 dp text for the ±4-step labels, drawn at 45% of the height.
        mRangeValuePaint.textSize = convertDpToPixel(12f)
        mRangeValuePaint.textAlign = Paint.Align.CENTER
        mRangeValuePaint.color = ContextCompat.getColor(context, R.color.range_value_default)
        mRangeValuePaint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * The futures month label uses the same colour as the main value but the smaller 12 dp size.
     */
    private fun refreshFuturesMonthPaint() {
        mFuturesMonthPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mFuturesMonthPaint.textSize = convertDpToPixel(12f)
        mFuturesMonthPaint.textAlign = Paint.Align.CENTER
        mFuturesMonthPaint.color = ContextCompat.getColor(context, R.color.value_default)
        mFuturesMonthPaint.style = Paint.Style.FILL_AND_STROKE
    }
}
