/*
 * Holds one user record that Gson reads from or writes to JSON, with each property bound to a key
 * from the private constants below and tokens carried as a nested SignInData object.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class KiwoomUserData(
    @SerializedName(ELW) val elw: String,
    @SerializedName(EXCHANGE) val foreignExchange: String,
    @SerializedName(FUTURES) val foreignFutures: String,
    @SerializedName(FREE_MEMBER) val freeMember: Boolean,
    @SerializedName(OPTIONS) val futuresOptions: String,
    @SerializedName(ID) val id: String,
    @SerializedName(LIVE_APPLY) val liveApply: Boolean,
    @SerializedName(NICK_NAME) val nickname: String,
    @SerializedName(TOKENS) val tokens: SignInData,
) {
    /**
     * Keys come from these constants, so a property can be renamed without changing the JSON;
     * EXCHANGE maps to foreignExchange and OPTIONS maps to futuresOptions.
     */
    companion object {
        private const val ELW = "elw"
        private const val EXCHANGE = "foreignExchange"
        private const val FUTURES = "foreignFutures"
        private const val FREE_MEMBER = "freeMember"
        private const val OPTIONS = "futuresOptions"
        private const val ID = "id"
        private const val LIVE_APPLY = "liveApply"
        private const val NICK_NAME = "nickname"
        private const val TOKENS = "tokens"
    }
}
