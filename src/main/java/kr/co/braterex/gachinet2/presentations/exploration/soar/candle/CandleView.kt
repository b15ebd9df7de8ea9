/*
 * Draws one candlestick for a single price bar, positioned against the previous close. The
 * vertical scale maps yesterday's price plus or minus threshold times that price onto the full
 * view height, with yesterday's close on the horizontal center line. Each onDraw classifies the
 * bar, turns prices into pixel positions kept in shared fields (centerX, centerY, topY, bottomY,
 * candleRect), then paints from those fields, so the three steps must run in that order. Callers
 * push prices through setCandleValue or clear, which both trigger a redraw, and the companion's
 * getThreshold derives a threshold from a date string.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.candle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kr.co.braterex.gachinet2.R

class CandleView : View {
    /**
     * Owned copy of the prices; the setters copy fields into it rather than keeping the caller's
     * object.
     */
    private var value: CandleValue = CandleValue()
    private var positiveColor: Int = Color.rgb(0, 0, 0)
    private var negativeColor: Int = Color.rgb(0, 0, 0)
    private var yesterdayCloseColor: Int = Color.rgb(0, 0, 0)
    /**
     * Starts as CANDLE_TYPE_MAX, which drawCandle treats as nothing to draw beyond the center
     * line.
     */
    private var candleType: CandleType = CandleType.CANDLE_TYPE_MAX
    /**
     * Half-width of the body as a fraction of half the view width.
     */
    private var candleSize: Float = 0.toFloat()
    /**
     * Fraction of yesterday's price shown above and below the center line.
     */
    private var threshold: Float = DEFAULT_CANDLE_THRESHOLD
    /**
     * Pixel Y of the wick's lower end; topY is its upper end, and both are rewritten by coordinate
     * on each draw.
     */
    private var bottomY: Double = 0.toDouble()
    private var topY: Double = 0.toDouble()
    private var centerY: Double = 0.toDouble()
    private var centerX: Double = 0.toDouble()
    private var paint: Paint = Paint()
    private var candleRect: Rect = Rect()

    /**
     * Of these values, only NEGATIVE_CANDLE, POSITIVE_CANDLE and CANDLE_TYPE_MAX are assigned in
     * this class, the last meaning "no candle".
     */
    enum class CandleType {
        FLOOR_CANDLE, NEGATIVE_CANDLE, POSITIVE_CANDLE, CEILING_CANDLE, CANDLE_TYPE_MAX
    }

    constructor(context: Context) : super(context) {
        this.initComponent(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initComponent(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.initComponent(context, attrs)
    }

    /**
     * Colors are read only when attrs is given, so a view built with the one-argument constructor
     * keeps the black field defaults and the default threshold.
     */
    private fun initComponent(context: Context, attrs: AttributeSet?) {
        this.value = CandleValue()
        this.candleType = CandleType.CANDLE_TYPE_MAX
        this.candleSize = DEFAULT_CANDLE_SIZE
        this.candleRect = Rect()
        this.paint = Paint()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CandleView)
            this.positiveColor = typedArray.getColor(
                R.styleable.CandleView_candlePositiveColor,
                resources.getColor(R.color.color_up)
            )
            this.negativeColor = typedArray.getColor(
                R.styleable.CandleView_candleNegativeColor,
                resources.getColor(NEGATIVE_CANDLE_COLOR)
            )
            this.yesterdayCloseColor = typedArray.getColor(
                R.styleable.CandleView_candleYesterdayCloseColor,
                resources.getColor(R.color.color_same)
            )
            this.candleSize = typedArray.getFloat(R.styleable.CandleView_candleSize, DEFAULT_CANDLE_SIZE)
            this.threshold = typedArray.getFloat(R.styleable.CandleView_candleThreshold, DEFAULT_CANDLE_THRESHOLD)
            // The TypedArray must be recycled once all attributes are read.
            typedArray.recycle()
        }
    }

    /**
     * Open above close gives NEGATIVE, open below close gives POSITIVE, and equal open and close
     * use close against yesterday's price. A NaN open or close fails every comparison and ends as
     * CANDLE_TYPE_MAX.
     */
    private fun computeCandleType() {
        if (value.isDefaultValue) {
            candleType = CandleType.CANDLE_TYPE_MAX
        } else {
            candleType = if (value.openPrice > value.closePrice) {
                CandleType.NEGATIVE_CANDLE
            } else if (value.openPrice < value.closePrice) {
                CandleType.POSITIVE_CANDLE
            } else if (value.openPrice == value.closePrice) {
                if (value.closePrice >= value.yesterdayPrice) CandleType.POSITIVE_CANDLE else CandleType.NEGATIVE_CANDLE
            } else if (value.openPrice == value.topPrice && value.topPrice == value.bottomPrice && value.bottomPrice == value.closePrice && value.openPrice != 0.0) {
                if (value.openPrice >= value.yesterdayPrice) CandleType.POSITIVE_CANDLE else CandleType.NEGATIVE_CANDLE
            } else if (value.openPrice == value.closePrice && value.openPrice != 0.0) {
                CandleType.POSITIVE_CANDLE
            } else {
                CandleType.CANDLE_TYPE_MAX
            }
        }
    }

    /**
     * Example: yesterdayPrice 1000 and threshold 0.3 give ceil 1300 and floor 700, a 600-unit
     * band; in a 300 px view a top price of 1100 sits (1100-1000)*300/600 = 50 px above centerY
     * 150, so topY is 100.
     */
    private fun coordinate() {
        val ceilPrice = value.yesterdayPrice + value.yesterdayPrice * threshold
        val floorPrice = value.yesterdayPrice - value.yesterdayPrice * threshold

        centerX = this.width * 0.5
        centerY = this.height * 0.5

        // && binds tighter than ||, so this reads (open and bottom nonzero) or close nonzero or
        // yesterday nonzero. When it is false, topY, bottomY and candleRect keep their values from
        // the last draw.
        if (value.openPrice != 0.0 && value.bottomPrice != 0.0 || value.closePrice != 0.0 || value.yesterdayPrice != 0.0) {
            if (candleType == CandleType.CANDLE_TYPE_MAX) {
                topY = 0.0
                bottomY = 0.0
                candleRect.setEmpty()
                return
            }

            topY = centerY - getCoordinateY(value.topPrice, value.yesterdayPrice, ceilPrice, floorPrice)
            bottomY = centerY + getCoordinateY(value.yesterdayPrice, value.bottomPrice, ceilPrice, floorPrice)
            // Example: width 200 gives centerX 100, and candleSize 0.05 gives left 95 and right
            // 105, a 10 px body.
            candleRect.left = (centerX - candleSize * centerX).toInt()
            candleRect.right = (centerX + candleSize * centerX).toInt()

            // Screen Y grows downward, so a higher price gets a smaller Y. A positive body runs
            // from close at the top to open at the bottom, and a negative body from open to close.
            // Inside each pair, both arms of the if give centerY minus (price - yesterdayPrice)
            // scaled, so the branch choice does not change the result.
            if (candleType == CandleType.POSITIVE_CANDLE) {
                if (value.openPrice > value.yesterdayPrice)
                    candleRect.top =
                            (centerY - getCoordinateY(value.closePrice, value.yesterdayPrice, ceilPrice, floorPrice)).toInt()
                else
                    candleRect.top =
                            (centerY + getCoordinateY(value.yesterdayPrice, value.closePrice, ceilPrice, floorPrice)).toInt()
                if (value.yesterdayPrice > value.closePrice) {
                    candleRect.bottom =
                            (centerY + getCoordinateY(value.yesterdayPrice, value.openPrice, ceilPrice, floorPrice)).toInt()
                } else {
                    candleRect.bottom =
                            (centerY - getCoordinateY(value.openPrice, value.yesterdayPrice, ceilPrice, floorPrice)).toInt()
                }
            } else {
                if (value.openPrice > value.yesterdayPrice)
                    candleRect.top =
                            (centerY - getCoordinateY(value.openPrice, value.yesterdayPrice, ceilPrice, floorPrice)).toInt()
                else
                    candleRect.top =
                            (centerY + getCoordinateY(value.yesterdayPrice, value.openPrice, ceilPrice, floorPrice)).toInt()

                if (value.yesterdayPrice > value.closePrice) {
                    candleRect.bottom =
                            (centerY + getCoordinateY(value.yesterdayPrice, value.closePrice, ceilPrice, floorPrice)).toInt()
                } else {
                    candleRect.bottom =
                            (centerY - getCoordinateY(value.closePrice, value.yesterdayPrice, ceilPrice, floorPrice)).toInt()
                }
            }
        }
    }

    /**
     * Signed pixel distance of value above baseValue; the full ceil-to-floor band spans the whole
     * view height.
     */
    private fun getCoordinateY(value: Double, baseValue: Double, ceilPrice: Double, floorPrice: Double): Double {
        return (value - baseValue) * height.toDouble() / (ceilPrice - floorPrice)
    }

    /**
     * The shared Paint is reset to the right color and stroke before each line, because settings
     * carry over between calls.
     */
    private fun drawCandle(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.strokeWidth = 1f
        paint.color = yesterdayCloseColor

        canvas.drawLine(
            0f, centerY.toFloat(),
            width.toFloat(), centerY.toFloat(), paint
        )

        if (candleType == CandleType.CANDLE_TYPE_MAX) {
            return
        }

        paint.color = if (candleType == CandleType.POSITIVE_CANDLE) positiveColor else negativeColor
        paint.strokeWidth = 3f
        canvas.drawLine(
            centerX.toFloat(), topY.toFloat(),
            centerX.toFloat(), bottomY.toFloat(), paint
        )

        // When top minus bottom is under MIN_CANDLE_HEIGHT, both edges move up one pixel. The
        // Double round trip leaves the Int unchanged.
        if (candleRect.top - candleRect.bottom < MIN_CANDLE_HEIGHT) {
            candleRect.top = (candleRect.top - 1).toDouble().toInt()
            candleRect.bottom = (candleRect.bottom - 1).toDouble().toInt()
        }

        // These clamps keep a body that lies wholly above or below the canvas at least
        // MIN_CANDLE_HEIGHT pixels inside the near edge.
        if (candleRect.bottom <= 0)
            candleRect.bottom = MIN_CANDLE_HEIGHT
        if (candleRect.top >= canvas.height)
            candleRect.top = canvas.height - MIN_CANDLE_HEIGHT

        canvas.drawRect(candleRect, paint)
    }

    /**
     * EXACTLY takes the spec size. UNSPECIFIED has mode bits of zero, so the raw spec equals its
     * size. AT_MOST keeps the size from the last layout, which is 0 before the first one.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val width = this.width
        val height = this.height

        val specWidth: Int
        val specHeight: Int
        when (specWidthMode) {
            View.MeasureSpec.UNSPECIFIED -> specWidth = widthMeasureSpec
            View.MeasureSpec.EXACTLY -> specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            else -> specWidth = width
        }

        when (specHeightMode) {
            View.MeasureSpec.UNSPECIFIED -> specHeight = heightMeasureSpec
            View.MeasureSpec.EXACTLY -> specHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            else -> specHeight = height
        }

        setMeasuredDimension(specWidth, specHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // Type first, because coordinate reads candleType to decide whether to place a candle at
        // all.
        computeCandleType()
        coordinate()
        drawCandle(canvas)

        super.onDraw(canvas)
    }

    fun clear() {
        value.clear()
        invalidate()
    }

    fun setCandleValue(candleValue: CandleValue) {
        value.openPrice = candleValue.openPrice
        value.topPrice = candleValue.topPrice
        value.bottomPrice = candleValue.bottomPrice
        value.closePrice = candleValue.closePrice
        value.yesterdayPrice = candleValue.yesterdayPrice

        invalidate()
    }

    fun setCandleValue(openPrice: Double, topPrice: Double, bottomPrice: Double, closePrice: Double, yesterdayClosePrice: Double) {
        value.openPrice = openPrice
        value.topPrice = topPrice
        value.bottomPrice = bottomPrice
        value.closePrice = closePrice
        value.yesterdayPrice = yesterdayClosePrice

        invalidate()
    }

    /**
     * Does not call invalidate; the new value takes effect on the next draw.
     */
    fun setThreshold(threshold: Float) {
        this.threshold = threshold
    }

    companion object {
        /**
         * Tried in order, and the first pattern that parses wins. SimpleDateFormat.parse accepts a
         * matching prefix and ignores trailing text, so longer patterns must come before shorter
         * ones, or a full timestamp would match a date-only pattern and lose its time.
         */
        private val PATTERN_STOCKPLUS_DATES = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
            "yyyy-MM-dd'T'HH:mm:ss.ZZZZZ",
            "yyyy-MM-dd'T'HH:mm:ss.S",
            "yyyy-MM-dd'T'HH:mm:ss",

            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyyMMdd HHmmss",

            "yyyy-MM-dd",
            "yyyyMMdd",
            "yy.MM.dd",

            "HH:mm:ss",

            "HHmmss"
        )

        private val NEGATIVE_CANDLE_COLOR = R.color.color_down
        private val POSITIVE_CANDLE_COLOR = R.color.color_up
        private val YESTERDAY_CLOSE_COLOR = R.color.color_same
        private const val DEFAULT_CANDLE_THRESHOLD = 0.3f
        private const val MIN_CANDLE_HEIGHT = 2
        const val DEFAULT_CANDLE_SIZE = 0.05f

        /**
         * A null or unparseable date yields DEFAULT_CANDLE_THRESHOLD, because the ParseException
         * is swallowed; only a date before the cutoff in checkBeforeRisingLimitPrice gives 0.15.
         */
        fun getThreshold(comparableDate: String?): Float {
            var threshold = DEFAULT_CANDLE_THRESHOLD
            try {
                if (comparableDate != null && checkBeforeRisingLimitPrice(comparableDate)) {
                    threshold = 0.15f
                }
            } catch (e: ParseException) {
            }

            return threshold
        }

        /**
         * 2015.06.15 이전 날짜인지 확인 (이전 날짜는 가격제한폭 15% 적용)
         */
        @Throws(ParseException::class)
        private fun checkBeforeRisingLimitPrice(dateString: String): Boolean {
            val comparableDate = parseDateString(dateString)

            return comparableDate != null && comparableDate.before(GregorianCalendar(2015, 5, 15).time)
        }

        @Throws(ParseException::class)
        private fun parseDateString(dateString: String): Date? {
            // A new formatter is created per pattern, and nothing is shared between calls.
            for (pattern in PATTERN_STOCKPLUS_DATES) {
                val sdf = SimpleDateFormat(pattern, Locale.KOREA)
                try {
                    return sdf.parse(dateString)
                } catch (e: ParseException) {
                }

            }
            // Reached only when every pattern has failed.
            throw ParseException("Invalid pattern!", 0)
        }
    }
}
