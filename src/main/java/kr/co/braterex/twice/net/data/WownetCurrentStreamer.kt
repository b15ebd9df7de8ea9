/*
 * Holds one streamer's profile as Gson reads it from a JSON object.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class WownetCurrentStreamer(
    @SerializedName("id")
    val id: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("profileMobileImageUrl")
    val profile: String,

    @SerializedName("profileCareer")
    val career: String,

    @SerializedName("kakaoPlusFriendUrl")
    val kakaoPlusFriendUrl: String?,

    @SerializedName("youtubeSubscribeUrl")
    val youtubeSubscribeUrl: String?
)
