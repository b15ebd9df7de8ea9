package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the player's account check.
 */
data class TwiceUserData(
    @SerializedName("username") val username: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("role") val role: String? = null
)
