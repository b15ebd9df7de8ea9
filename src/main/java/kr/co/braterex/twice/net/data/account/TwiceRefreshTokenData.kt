/*
 * Models two token payload shapes that Gson reads, as a sealed class so a when over them can cover
 * both cases exhaustively.
 */
package kr.co.braterex.twice.net.data.account

import com.google.gson.annotations.SerializedName

sealed class TwiceRefreshTokenData {
    /**
     * Carries five tokens and fields, including a refresh token and creation time, none of them
     * nullable.
     */
    data class Wownet(
        @SerializedName(ACCESS_TOKEN) val accessToken: String,
        @SerializedName(CHATTING_TOKEN) val chattingToken: String,
        @SerializedName(CREATED_AT) val createdAt: String,
        @SerializedName(REFRESH_TOKEN) val refreshToken: String,
        @SerializedName(WMS_AUTH_TOKEN) val wmsAuthToken: String
    ) : TwiceRefreshTokenData() {
        /**
         * The keys are const vals because annotation arguments must be compile-time constants, and
         * each must match its JSON key exactly.
         */
        companion object {
            private const val ACCESS_TOKEN = "accessToken"
            private const val CHATTING_TOKEN = "chattingToken"
            private const val CREATED_AT= "createdAt"
            private const val REFRESH_TOKEN= "refreshToken"
            private const val WMS_AUTH_TOKEN = "wmsAuthToken"
        }
    }

    /**
     * Carries only the access and chatting tokens, under the same JSON keys that Wownet uses for
     * them.
     */
    data class Kiwoom(
        @SerializedName(ACCESS) val accessToken: String,
        @SerializedName(CHATTING) val chattingToken: String
    ) : TwiceRefreshTokenData() {
        companion object {
            private const val ACCESS = "accessToken"
            private const val CHATTING = "chattingToken"
        }
    }
}
