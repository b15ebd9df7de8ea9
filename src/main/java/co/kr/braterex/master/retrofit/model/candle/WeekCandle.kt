/*
 * Holds one candle record decoded by kotlinx.serialization and presents it through CandleData,
 * mapping the wire field names onto the interface's generic price, volume and time properties.
 */
package co.kr.braterex.master.retrofit.model.candle

import co.kr.braterex.master.master.model.stock.ExchangeCountry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeekCandle(
    val id: Long,
    val code: String,
    val isin: String,
    val tickerSymbol: String?,
    val shortCode: String?,
    val isIndex: Boolean,
    override val date: String,
    val candleTime: String,
    @SerialName("exchangeCountry") private val _exchangeCountry: String,
    val openingPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    val tradePrice: Double,
    val accTradeVolume: Long
): CandleData {
    /**
     * Recomputed on every read: the raw string must match a constant name exactly, so a case
     * difference or an unknown value yields UNKNOWN instead of an exception.
     */
    val exchangeCountry: ExchangeCountry
        get() {
            return try {
                ExchangeCountry.valueOf(_exchangeCountry)
            } catch (e: Exception) {
                ExchangeCountry.UNKNOWN
            }
        }

    override val open: Double get() = openingPrice
    override val top: Double get() = highPrice
    override val bottom: Double get() = lowPrice
    /**
     * The trade price serves as the closing value.
     */
    override val close: Double get() = tradePrice
    override val volume: Long get() = accTradeVolume
    override val time: String get() = candleTime
}
