/*
 * Holds a stock's code, name, icon flag and captured date strings.
 */
package kr.co.braterex.gachinet2.controller.data

data class CaptureHistoryData(
    val stockCode: String,
    val stockName: String,
    val icon: Boolean,
    val capturedDateList: List<String>
)
