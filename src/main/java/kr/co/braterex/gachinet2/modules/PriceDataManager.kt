/*
 * Keeps shared formatters and a mutable PriceData snapshot for one stock, holding each price both
 * as a raw number and as a display string. setRecentStockData copies the latest market fields from
 * a RecentStockData into both forms and derives the up/down flag. It leaves name, market, price
 * limits and 52-week fields untouched.
 */
package kr.co.braterex.gachinet2.modules

import co.kr.braterex.master.current.model.market.RecentStockData
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.model.stock.Market

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

object PriceDataManager {
    /**
     * Follows the device's default locale, so grouping separators vary; for example, 12345 becomes
     * "12,345" in a comma-grouping locale.
     */
    val NUMBER_FORMAT        = NumberFormat.getNumberInstance()
    /**
     * Always gives two decimals and at least one integer digit: 1.5 gives "1.50" and -0.5 gives
     * "-0.50".
     */
    val PERCENT_FORMAT       = DecimalFormat("#0.00")
    val DATE_FORMAT_FROM = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val DATE_FORMAT_TO   = SimpleDateFormat("yy.MM.dd", Locale.getDefault())

    /**
     * shortCode is fixed at construction, while fullCode is filled later from the incoming data.
     */
    class PriceData(val shortCode: String) {
        enum class Flag {UP, DOWN, SAME}
        var stockName        = ""
        var fullCode         = ""
        var market           = Market.UNKNOWN

        var openValue        = 0L
        var highValue        = 0L
        var lowValue         = 0L
        var currentPriceValue= 0L
        var gapValue         = 0L
        var gapRateValue     = 0f
        var volumeValue      = 0L
        var flag             = Flag.SAME
        var highLimitValue   = 0L
        var lowLimitValue    = 0L
        var high52WeekValue  = 0L
        var low52WeekValue   = 0L

        var openString       = "0"    // "N,N"
        var highString       = "0"
        var lowString        = "0"
        var currentPriceString= "0"   // "N,N"
        var gapString        = "0"    // "N,N"
        var gapRateString    = "0"    // "N.NN%"
        var volumeString     = "0"    // "N,N"
        var highLimitString  = "0"    // "N,N"
        var lowLimitString   = "0"    // "N,N"
        var high52WeekString = ""     // "N,N"
        var low52WeekString  = ""     // "N,N"
        var high52WeekDate   = ""     // "yy.MM.dd"
        var low52WeekDate    = ""     // "yy.MM.dd"

        fun setRecentStockData(data: RecentStockData) {
            fullCode = data.code

            openValue = data.openingPrice.toLong()
            openString = NUMBER_FORMAT.format(data.openingPrice)

            highValue = data.highPrice.toLong()
            highString = NUMBER_FORMAT.format(data.highPrice)

            lowValue = data.lowPrice.toLong()
            lowString = NUMBER_FORMAT.format(data.lowPrice)

            currentPriceValue = data.tradePrice.toLong()
            currentPriceString = NUMBER_FORMAT.format(data.tradePrice)

            gapValue = data.changePrice.toLong()
            gapString = NUMBER_FORMAT.format(data.changePrice)

            gapRateValue = data.gapFloat
            // The percent sign is appended as text because a % in the DecimalFormat pattern would
            // multiply the value by 100.
            gapRateString = "${PERCENT_FORMAT.format(data.gapFloat)}%"

            volumeValue = data.accTradeVolume
            volumeString = NUMBER_FORMAT.format(data.accTradeVolume)

            // Limit hits count as ordinary rises or falls, so an upper-limit stock shows UP like
            // any rise; every other Change value gives SAME.
            flag = when(data.change) {
                Change.UPPER_LIMIT, Change.RISE -> Flag.UP
                Change.LOWER_LIMIT, Change.FALL -> Flag.DOWN
                else -> Flag.SAME
            }
        }
    }
}
