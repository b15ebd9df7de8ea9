/*
 * Keeps five mutable prices so one instance can be refilled in place; clear returns it to the
 * state that isDefaultValue detects.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.candle

/**
 * One day's open, high, low and close with the previous close; all zero until set.
 */
class CandleValue() {
    var openPrice: Double = 0.0
    var topPrice: Double = 0.0
    var bottomPrice: Double = 0.0
    var closePrice: Double = 0.0
    var yesterdayPrice: Double = 0.0

    constructor(openPrice: Double, topPrice: Double, bottomPrice: Double, closePrice: Double, yesterdayPrice: Double) : this() {
        this.openPrice = openPrice
        this.topPrice = topPrice
        this.bottomPrice = bottomPrice
        this.closePrice = closePrice
        this.yesterdayPrice = yesterdayPrice
    }

    /**
     * A real candle whose five prices are all 0.0 also reads as unset, and any NaN price makes
     * this false.
     */
    val isDefaultValue: Boolean
        get() = openPrice == 0.0 && topPrice == 0.0 && bottomPrice == 0.0 && closePrice == 0.0 && yesterdayPrice == 0.0

    fun clear() {
        openPrice = 0.0
        topPrice = 0.0
        bottomPrice = 0.0
        closePrice = 0.0
        yesterdayPrice = 0.0
    }
}
