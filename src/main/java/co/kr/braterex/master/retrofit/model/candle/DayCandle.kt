/*
 * Deserializes one daily price record and exposes it through CandleData by mapping its own price,
 * volume and time fields to the generic members. Exchange and change status arrive as raw strings
 * and become enums on every read, with UNKNOWN as the fallback when the text matches no constant.
 */
package co.kr.braterex.master.retrofit.model.candle

import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DayCandle(
    val id: Long,
    val code: String,
    val isin: String,
    val tickerSymbol: String?,
    val shortCode: String?,
    val isIndex: Boolean,   // 인덱스(지수) 여부
    override val date: String,
    val candleTime: String,
    @SerialName("exchangeCountry")
    private val _exchangeCountry: String,
    val openingPrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    val tradePrice: Double,
    val accTradeVolume: Long,
    @SerialName("change")
    val _change: String
): CandleData {

    //거래소 정보
    val exchangeCountry: ExchangeCountry
        get() = try {
            // valueOf needs an exact, case-sensitive constant name, and any other text throws and
            // lands in the catch below.
            ExchangeCountry.valueOf(_exchangeCountry)
        } catch (e: Exception) {
            ExchangeCountry.UNKNOWN
        }

    // "시세 변화의 상태"를 확인하는데 사용한다.
    val change: Change
        get() = try {
            // _change is already a String, so toString returns the same text, and the getter has
            // no backing field, so the lookup reruns on each access.
            Change.valueOf(_change.toString())
        } catch (e: Exception) {
            Change.UNKNOWN
        }

    /**
     * These getters let chart code read any CandleData without knowing DayCandle's field names,
     * with top and bottom being the high and low prices.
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
    override val time: String
        get() = candleTime

    @Serializable
    data class Investor (
        val foreignStraightPurchaseAccVolume: Int,
        val foreignStraightPurchaseVolume: Int,
        val individualStraightPurchaseAccVolume: Int,
        val individualStraightPurchaseVolume: Int,
        val institutionStraightPurchaseAccVolume: Int,
        val institutionStraightPurchaseVolume: Int)
}
