/*
 * Gson model for a ticket response; fields are nullable, so an explicit JSON null arrives as null,
 * not "".
 */
package kr.co.braterex.gachinet2.trApi.ticket.model

import com.google.gson.annotations.SerializedName

data class GachinetTicketData(
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("ticket") val ticket: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("message") val message: String? = ""
)
