/*
 * Holds one serialized forex quote and derives the previous close, change rate and conversion
 * price from it, using empty strings or Change.UNKNOWN when date, time or change code are missing
 * or unrecognised.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.util.ConversionData
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForexData(
    @SerialName("date") private val _date: String?,
    @SerialName("time") private val _time: String?,
    val recurrenceCount: Int,
    val basePrice: Double,
    val openingPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    @SerialName("change") private val _change: String,
    val changePrice: Double,
    val high52wPrice: Double,
    val high52wDate: String,
    val low52wPrice: String,
    val low52wDate: String,
    val usDollarRate: Double,
) : RealTimeBaseData(), ConversionData {
    /**
     * A null date or time reads as an empty string.
     */
    val date: String get() = _date ?: ""
    val time: String get() = _time ?: ""

    // Unrecognised change codes map to Change.UNKNOWN
    val change: Change
        get() = try {
            Change.valueOf(_change)
        } catch (e: Exception) {
            Change.UNKNOWN
        }
    /**
     * For example, 5 / 1195 gives about 0.0042; a zero previous close gives Infinity or NaN under
     * Double division.
     */
    val changeRate get() = changePrice / prevClosingPrice
    /**
     * Subtracts changePrice when rising and adds it otherwise: basePrice 1200 with changePrice 5
     * gives 1195 when rising, 1205 when not.
     */
    val prevClosingPrice get() = basePrice - (changePrice * when (change.isRise) { true -> 1; else -> -1 })

    // -- Conversion
    val tradePrice get() = basePrice
    override val conversionCode: String get() = code
    override val conversionPrice: Double get() = tradePrice

    override fun post(): StockMarketPost = StockMarketPost.ManagerDidReceiveForexDataEvent(this)
}
