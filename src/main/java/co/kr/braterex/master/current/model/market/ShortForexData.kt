/*
 * Adapts a RecentForex into an FRX-tagged snapshot record, using the forex code as both isin and
 * code and turning null prices into 0.0. Previous close and change rate are recomputed on each
 * read from basePrice, changePrice and change. post() wraps the record in a ShortForexData event,
 * and ConversionData exposes code and basePrice.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.StreamType
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.current.model.other.RecentForex
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.util.ConversionData
import co.kr.braterex.master.util.rx.event.StockMarketPost

/**
 * [RecentForex] 로부터 만든 환율 요약 데이터
 */
class ShortForexData(forex: RecentForex)
    : RealTimeBaseData(
    forex.code,
    ExchangeCountry.UNKNOWN,
    forex.code,
    "FRX",
    StreamType.SNAPSHOT,
    forex.timestamp
), ConversionData {
    val changePrice: Double = forex.changePrice ?: 0.0
    val basePrice: Double = forex.basePrice ?: 0.0
    val openingPrice: Double = forex.openingPrice ?: 0.0
    val highPrice: Double = forex.highPrice ?: 0.0
    val lowPrice: Double = forex.lowPrice ?: 0.0
    /**
     * Any exception thrown while reading forex.change is caught and also yields UNKNOWN.
     */
    val change: Change = try {
        forex.change ?: Change.UNKNOWN
    } catch (e: Exception) {
        Change.UNKNOWN
    }
    /** the unit of second */
    private val _tradeTimestamp: Long = (forex.timestamp ?: 0L) / 1000
    /**
     * The value is cut to whole seconds at construction, so 1234567 ms is stored as 1234 and read
     * back as 1234000.
     */
    val tradeTimestamp: Long
        get() = _tradeTimestamp * 1000L // the unit of msec

    val tradePrice: Double
        get() = basePrice
    /**
     * The result is a fraction, not a percent; for example, 10 / 1290 ≈ 0.00775.
     */
    val changeRate: Double
        get() = changePrice / prevClosingPrice
    /**
     * basePrice is treated as the current price and changePrice as a magnitude whose direction
     * comes from change. For example, basePrice 1300 and changePrice 10 give 1310 when falling and
     * 1290 otherwise.
     */
    val prevClosingPrice: Double
        get() = basePrice - changePrice * if (change.isFall) -1 else 1

    override fun post(): StockMarketPost = StockMarketPost.ManagerDidReceiveShortForexDataEvent(this)

    override val conversionCode: String
        get() = code

    override val conversionPrice: Double
        get() = basePrice
}
