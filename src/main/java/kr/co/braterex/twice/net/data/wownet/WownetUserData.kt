/*
 * Live API user body. The JSON field tokens fills the token property, which is a nested
 * WownetTokenData.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetUserData(
    @SerializedName("partnerId") val partnerId: Int,
    @SerializedName("username") val username: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("tokens") val token: WownetTokenData
) : WownetRetrofitData()
