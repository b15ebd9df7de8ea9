/*
 * Carries one stock row (name, codes, market, percent text and candle values) with a price string
 * that can be rewritten from a raw Long.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.data

import co.kr.braterex.master.master.model.stock.Market
import java.text.DecimalFormat
import kr.co.braterex.gachinet2.presentations.exploration.soar.candle.CandleValue

data class ExplorationSoarData(
    val stockName: String,
    var price: String,
    val shortCode: String,
    val fullCode: String,
    var percent: String,
    val market: Market,
    var candleValue: CandleValue = CandleValue()
) {

    companion object {
        private val PRICE_FORMAT = DecimalFormat("###,###,###")
    }

    fun setCurrentPriceToString(currentPrice: Long) {
        // Groups by thousands, so 1234567 becomes "1,234,567" where the locale uses commas.
        val result = PRICE_FORMAT.format(currentPrice)
        price = result
    }
}
