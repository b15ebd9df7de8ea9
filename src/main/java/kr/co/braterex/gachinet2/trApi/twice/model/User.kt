package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

/**
 * The streamer of a schedule; only nickname and username are read.
 */
data class User(
    @SerializedName("email") val email: String? = null,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("profileImage") val profileImage: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("timeStamp") val timeStamp: Int = 0,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("username") val username: String = ""
)
