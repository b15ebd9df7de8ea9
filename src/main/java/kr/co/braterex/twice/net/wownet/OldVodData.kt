/*
 * Wraps a list of Data entries together with a status string.
 */
package kr.co.braterex.twice.net.wownet

data class OldVodData(
    val data: List<Data>,
    val status: String
)
