/*
 * One gachinet item, with each field read from the JSON key named in its SerializedName
 * annotation.
 */
package kr.co.braterex.gachinet2.trApi.exploration

import com.google.gson.annotations.SerializedName

data class GachinetData(
    @SerializedName("code") val code: String,
    @SerializedName("updown") val updown: String,
    @SerializedName("gubun") val gubun: String
)
