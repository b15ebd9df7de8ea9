/*
 * Gson body of one partner: a numeric id and a display name.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class PartnersData(
    @SerializedName("id") val id: Int,
    @SerializedName("partnerName") val partnerName: String
)
