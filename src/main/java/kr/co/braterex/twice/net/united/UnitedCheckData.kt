/*
 * Gson model of the login and check response, mapping JSON keys through the private constants
 * below.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName
import kr.co.braterex.twice.net.data.wownet.WownetTokenData

data class UnitedCheckData(
    @SerializedName(PARTNER_ID)
    val partnerId: Int,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(TOKENS)
    val token: WownetTokenData
) : UnitedRetrofitData() {
    companion object {
        private const val NICKNAME = "nickname"
        private const val PARTNER_ID = "partnerId"
        /**
         * The JSON key is plural, while the property is named token.
         */
        private const val TOKENS = "tokens"
        private const val USERNAME = "username"
    }
}
