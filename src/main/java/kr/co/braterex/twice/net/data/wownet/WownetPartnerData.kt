/*
 * Gson model of the partner nested inside WownetLoginUserData. Unlike the other models here, it
 * does not extend WownetRetrofitData.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetPartnerData(
    @SerializedName(ID)  val id: Int,
    @SerializedName(PARTNER_NAME)  val partnerName: String,
    @SerializedName(CREATED_AT)  val createdAt: String,
    @SerializedName(UPDATED_AT)  val updatedAt: String
) {
    companion object {
        private const val ID = "id"
        private const val PARTNER_NAME = "partnerName"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
