/*
 * Wraps each kind of market-data model in its own event class, and every class implements one
 * shared interface. A consumer can take any of them as a single type and tell them apart by class,
 * for example with a when on the type.
 */
package co.kr.braterex.master.util.rx.event

import co.kr.braterex.master.current.model.market.ForexData
import co.kr.braterex.master.current.model.market.IndexData
import co.kr.braterex.master.current.model.market.QuoteSizeData
import co.kr.braterex.master.current.model.market.RecentStockData
import co.kr.braterex.master.current.model.market.ShortForexData
import co.kr.braterex.master.current.model.market.ShortIndexData
import co.kr.braterex.master.current.model.market.ShortRecentStockData
import co.kr.braterex.master.current.model.market.TradeData
import co.kr.braterex.master.current.model.market.TraderData
import co.kr.braterex.master.current.model.market.ViData

/**
 * Marker interface with no members. Matching on its subclasses is the only way to reach the
 * payload.
 */
interface StockMarketPost {

    /**
     * As a data class, two events holding equal data compare equal and share a hash code.
     */
    data class ManagerDidReceiveRecentStockDataEvent(val data: RecentStockData) : StockMarketPost
    data class ManagerDidReceiveQuoteSizeDataEvent(val data: QuoteSizeData) : StockMarketPost
    data class ManagerDidReceiveViDataEvent(val data: ViData) : StockMarketPost
    data class ManagerDidReceiveTradeDataEvent(val data: TradeData) : StockMarketPost
    data class ManagerDidReceiveTraderDataEvent(val data: TraderData) : StockMarketPost
    data class ManagerDidReceiveIndexDataEvent(val data: IndexData) : StockMarketPost
    data class ManagerDidReceiveForexDataEvent(val data: ForexData) : StockMarketPost
    /**
     * Short variants wrap separate model types, so a handler matching only the full event classes
     * never receives them.
     */
    data class ManagerDidReceiveShortRecentStockDataEvent(val data: ShortRecentStockData) : StockMarketPost
    data class ManagerDidReceiveShortIndexDataEvent(val data: ShortIndexData) : StockMarketPost
    data class ManagerDidReceiveShortForexDataEvent(val data: ShortForexData) : StockMarketPost
}
