/*
 * Common candle shape that BaseCandle implements, with high named top and low named bottom.
 */
package co.kr.braterex.master.retrofit.model.candle

interface CandleData {
    val bottom: Double
    val close: Double
    val date: String
    val open: Double
    val time: String
    val top: Double
    val volume: Long
}
