/*
 * Pairs a day gap count with an optional tomorrow string that defaults to null.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub

data class HistoryRequestConvertData(
    val gapDay: Long,
    val tomorrow: String? = null
)
