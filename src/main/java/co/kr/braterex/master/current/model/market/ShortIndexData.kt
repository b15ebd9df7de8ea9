/*
 * Adapts a RecentSecuritiesMany into an IDX-tagged snapshot record, copying prices, volume and
 * change once at construction. Previous close and change rate are recomputed on each read, and
 * post() wraps the record in a ShortIndexData event.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.StreamType
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.retrofit.model.snapshot.RecentSecuritiesMany
import co.kr.braterex.master.util.rx.event.StockMarketPost

/**
 * [RecentSecuritiesMany] 로부터 만든 지수 요약 데이터
 */
class ShortIndexData(security: RecentSecuritiesMany)
    : RealTimeBaseData(
        security.code,
        ExchangeCountry.UNKNOWN,
        security.code,
        "IDX",
        StreamType.SNAPSHOT,
        security.timestamp
) {
    val changePrice: Double = security.changePrice
    val tradePrice: Double = security.tradePrice
    val openingPrice: Double = security.openingPrice
    val highPrice: Double = security.highPrice
    val lowPrice: Double = security.lowPrice
    val accTradeVolume: Long = security.globalAccTradeVolume
    val change: Change = security.change

    /** the unit of second */
    private val _tradeTimestamp: Long = security.timestamp / 1000
    /**
     * The value is cut to whole seconds at construction, so any sub-second part of
     * security.timestamp is lost.
     */
    val tradeTimestamp: Long
        get() = _tradeTimestamp * 1000L

    /**
     * Fraction of the previous close; for example, 25 / 2475 ≈ 0.0101.
     */
    val changeRate: Double
        get() = changePrice / prevClosingPrice

    /**
     * changePrice is treated as a magnitude whose direction comes from change. For example,
     * tradePrice 2500 and changePrice 25 give 2525 when falling and 2475 otherwise.
     */
    val prevClosingPrice: Double
        get() = tradePrice - changePrice * if (change.isFall) -1 else 1

    override fun post(): StockMarketPost = StockMarketPost.ManagerDidReceiveShortIndexDataEvent(this)
}
