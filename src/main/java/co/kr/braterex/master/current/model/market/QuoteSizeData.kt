/*
 * Decodes one real-time quote-size snapshot for a ticker and exposes each optional wire field as a
 * non-null property with a fixed fallback. The nullable raw values stay private, and the public
 * getters work them out again on every read. post() wraps the decoded instance in an event for
 * delivery.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.other.GBoard
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuoteSizeData(
    @SerialName("gBoard") private val _gBoard: String?,
    @SerialName("tradingHours") private val _tradingHours: String?,
    val totalAskSize: Long,
    val totalBidSize: Long,
    @SerialName("postHoursTotalAskSize") private val _postHoursTotalAskSize: Long?,
    @SerialName("postHoursTotalBidSize") private val _postHoursTotalBidSize: Long?,
    @SerialName("quoteSizeUnits") private val _quoteSizeUnits: List<QuoteSizeUnit>?,
    val tradeVolume: Long,
    @SerialName("isVi") private val _isVi: Boolean?,
    @SerialName("isClosing") private val _isClosing: Boolean?,
    @SerialName("askBid") private val _askBid: String?,
    val board: String?,
    val session: String?,
    val tickerSymbol: String,
    @SerialName("expectedTradePrice") private val _expectedTradePrice: Double?,
    @SerialName("expectedTradeVolume") private val _expectedTradeVolume: Long?,
    @SerialName("isExpected") private val _isExpected: Boolean?
) : RealTimeBaseData() {

    val gBoard: GBoard
        get() = try {
            // A null raw board turns into "", which valueOf rejects just as it rejects any name
            // that is not an exact, case-sensitive match, so both cases end in UNDEFINED.
            GBoard.valueOf(_gBoard ?: "")
        } catch (e: Exception) {
            GBoard.UNDEFINED
        }

    /**
     * A missing list comes back as an empty list, never null.
     */
    val quoteSizeUnits: List<QuoteSizeUnit>
        get() = _quoteSizeUnits ?: emptyList()

    val postHoursTotalAskSize: Long
        get() = _postHoursTotalAskSize ?: 0

    val postHoursTotalBidSize: Long
        get() = _postHoursTotalBidSize ?: 0

    val isVi: Boolean
        get() = _isVi ?: false

    val isClosing: Boolean
        get() = _isClosing ?: false

    /**
     * A missing price is NaN rather than 0, and NaN never equals itself, so test it with isNaN().
     */
    val expectedTradePrice: Double
        get() = _expectedTradePrice ?: Double.NaN

    val expectedTradeVolume: Long
        get() = _expectedTradeVolume ?: 0

    val isExpected: Boolean
        get() = _isExpected ?: false

    @Serializable
    data class QuoteSizeUnit(
        val askPrice: Double,
        val bidPrice: Double,
        val askSize: Long,
        val bidSize: Long
    )

    /**
     * Each call builds a new event that holds this same instance.
     */
    override fun post(): StockMarketPost {
        return StockMarketPost.ManagerDidReceiveQuoteSizeDataEvent(this)
    }
}
