/*
 * Pairs a count with an optional to string, which is null when omitted.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub

data class HistoryRequestData(
    val count: Long,
    val to: String? = null
)
