package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

/**
 * One file of an old (pre-schedule) broadcast, played straight from its URL.
 */
data class OldVod(
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = ""
)
