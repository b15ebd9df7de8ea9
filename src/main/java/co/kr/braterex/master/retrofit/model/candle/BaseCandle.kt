/*
 * Serializable candle record that exposes its raw price fields under the CandleData names:
 * highPrice becomes top, lowPrice becomes bottom, tradePrice becomes close.
 */
package co.kr.braterex.master.retrofit.model.candle

import co.kr.braterex.master.master.model.stock.ExchangeCountry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseCandle(
    val code: String,
    override val date: String,
    val candleTime: String,
    @SerialName("exchangeCountry")
    private val _exchangeCountry: String,
    val openingPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    val tradePrice: Double,
    val accTradeVolume: Long,
    val candleAccTradeVolume: Long,
) : CandleData {
    /**
     * A country string that matches no ExchangeCountry constant exactly, such as one in another
     * case, gives UNKNOWN instead of throwing.
     */
    val exchangeCountry: ExchangeCountry
        get() = try {
            ExchangeCountry.valueOf(_exchangeCountry)
        } catch (e: Exception) {
            ExchangeCountry.UNKNOWN
        }

    override val open: Double
        get() = openingPrice
    override val top: Double
        get() = highPrice
    override val bottom: Double
        get() = lowPrice
    override val close: Double
        get() = tradePrice
    /**
     * Uses the per-candle volume, not the accumulated accTradeVolume.
     */
    override val volume: Long
        get() = candleAccTradeVolume
    override val time: String
        get() = candleTime
}
