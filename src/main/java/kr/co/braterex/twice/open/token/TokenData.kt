/*
 * Holds the tokens and the two timestamps that Token.checkTime measures from; timestamp starts
 * equal to beginStamp.
 */
package kr.co.braterex.twice.open.token

data class TokenData(
    val refreshToken: String = "",
    var accessToken: String = "",
    var chattingToken: String = "",
    var wmsToken: String = "",
    val beginStamp: Long = 0L,
    var timestamp: Long = beginStamp
)
