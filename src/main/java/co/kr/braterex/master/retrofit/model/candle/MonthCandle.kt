/*
 * Monthly price bar deserialized from JSON and exposed through CandleData, so shared candle code
 * can read it. Exchange country arrives as raw text and becomes an enum on read.
 */
package co.kr.braterex.master.retrofit.model.candle

import co.kr.braterex.master.master.model.stock.ExchangeCountry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonthCandle(
    val id: Long,
    val code: String,
    val isin: String,
    val tickerSymbol: String?,
    val shortCode: String?,
    val isIndex: Boolean, // 지수여부

    override val date: String,
    val candleTime: String,
    @SerialName("exchangeCountry")
    private val _exchangeCountry: String,

    val openingPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    val tradePrice: Double,
    val accTradeVolume: Long
) : CandleData {

    /**
     * Parsed on every access; any value that is not an ExchangeCountry constant name yields
     * UNKNOWN instead of throwing.
     */
    val exchangeCountry: ExchangeCountry
        get() = try {
            ExchangeCountry.valueOf(_exchangeCountry)
        } catch (e: Exception) {
            ExchangeCountry.UNKNOWN
        }

    /**
     * These overrides only map fields to CandleData names; no values are changed.
     */
    override val open: Double
        get() = openingPrice
    override val top: Double
        get() = highPrice
    override val bottom: Double
        get() = lowPrice
    override val close: Double
        get() = tradePrice
    override val volume: Long
        get() = accTradeVolume
    /**
     * time reads candleTime, while date comes directly from the constructor.
     */
    override val time: String
        get() = candleTime
}
