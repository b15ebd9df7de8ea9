/*
 * Gson body with the two tokens a refresh returns: the access token and the chatting token.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenData(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("chattingToken") val chattingToken: String
)
