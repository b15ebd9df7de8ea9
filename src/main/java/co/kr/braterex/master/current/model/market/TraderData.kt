/*
 * Holds a serializable real-time snapshot of ask and bid trader lists with foreign-trader totals,
 * and hands itself to the event stream through post().
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraderData (
    val askForeignTradersTotal: Long,
    val bidForeignTradersTotal: Long,
    @SerialName("askTraders") private val _askTraders: List<TraderUnit>?,
    @SerialName("bidTraders") private val _bidTraders: List<TraderUnit>?
) : RealTimeBaseData() {

    /**
     * Null lists in the payload are read as empty, so callers can iterate without null checks,
     * while the private fields keep the serialized form.
     */
    val askTraders get()        = _askTraders ?: listOf()
    val bidTraders get()        = _bidTraders ?: listOf()

    /**
     * Wraps this whole snapshot in a trader-data event.
     */
    override fun post(): StockMarketPost {
        return StockMarketPost.ManagerDidReceiveTraderDataEvent(this)
    }

    @Serializable
    data class TraderUnit (
        val tradeNo: String,
        val accTradeVolume: Long,
        val accTradePrice: Double
    )
}
