/*
 * Holds a full code with mutable price text and candle values that default to CandleValue().
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.data

import kr.co.braterex.gachinet2.presentations.exploration.soar.candle.CandleValue

data class ExplorationSoarSiseData (
    val fullCode: String,
    var price: String,
    var candleValue: CandleValue = CandleValue()
)
