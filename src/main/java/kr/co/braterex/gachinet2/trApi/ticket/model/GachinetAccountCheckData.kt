/*
 * Gson model for the account-check response; keys absent from the JSON keep their empty-string
 * defaults.
 */
package kr.co.braterex.gachinet2.trApi.ticket.model

import com.google.gson.annotations.SerializedName

data class GachinetAccountCheckData(
    @SerializedName("username") val username: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("role") val role: String = ""
)
