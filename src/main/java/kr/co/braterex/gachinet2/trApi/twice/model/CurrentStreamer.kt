/*
 * Holds a streamer's nickname and username read from JSON; either can be null.
 */
package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

data class CurrentStreamer(
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("username") val username: String? = null
)
