/*
 * Declares one callback per kind of real-time market update: trade, quote size, recent stock,
 * trader, index, forex and VI data, with separate short forms for recent stock, index and forex.
 * An implementer receives each update as its own typed model object.
 */
package co.kr.braterex.master.current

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
 * An implementer must override all ten methods, since none of them has a default body.
 */
interface OnUpdateRealTimeDataListener {
    fun onUpdateTradeData(data: TradeData)
    fun onUpdateQuoteSizeData(data: QuoteSizeData)
    fun onUpdateRecentStockData(data: RecentStockData)
    fun onUpdateShortRecentStockData(data: ShortRecentStockData)
    fun onUpdateTraderData(data: TraderData)
    fun onUpdateIndexData(data: IndexData)
    fun onUpdateShortIndexData(data: ShortIndexData)
    fun onUpdateForexData(data: ForexData)
    fun onUpdateShortForexData(data: ShortForexData)
    fun onUpdateViData(data: ViData)
}
