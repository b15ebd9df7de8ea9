/*
 * Holds the access, refresh and chatting tokens returned on sign-in, each read by Gson from the
 * JSON key named in the companion constants.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class SignInData(
    @SerializedName(ACCESS) val accessToken: String,
    @SerializedName(REFRESH) val refreshToken: String,
    @SerializedName(CHATTING) val chattingToken: String
) {
    companion object {
        private const val ACCESS = "accessToken"
        private const val REFRESH = "refreshToken"
        private const val CHATTING = "chattingToken"
    }
}
