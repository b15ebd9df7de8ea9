/*
 * Describes a partner's display settings as Gson decodes them from JSON: names, notice text,
 * banner values and skin colour all arrive as strings and are bound to the keys in the companion
 * constants.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedPartnerInquiryData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(UNIQUE_ID)
    val uniqueId: String,
    @SerializedName(DISPLAY_NAME)
    val displayName: String,
    @SerializedName(SERVICE_NAME)
    val serviceName: String,
    @SerializedName(NOTICE)
    val notice: String,
    @SerializedName(TOP_BANNER)
    val topBanner: String,
    @SerializedName(BOTTOM_BANNER)
    val bottomBanner: String,
    @SerializedName(SKIN_COLOR)
    val skinColor: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
) : UnitedRetrofitData() {
    /**
     * Here id is an Int, so unlike the Long ids of the user and schedule records it can only hold
     * values up to 2147483647.
     */
    companion object {
        private const val ID = "id"
        private const val UNIQUE_ID = "uniqueId"
        private const val DISPLAY_NAME = "displayName"
        private const val SERVICE_NAME = "serviceName"
        private const val NOTICE = "notice"
        private const val TOP_BANNER = "topBanner"
        private const val BOTTOM_BANNER = "bottomBanner"
        private const val SKIN_COLOR = "skinColor"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
