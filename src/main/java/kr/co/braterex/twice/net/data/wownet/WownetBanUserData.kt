/*
 * Gson model of one ban record, read through the WownetRetrofitData base. Each property is bound
 * by @SerializedName to a private key constant in the companion object, so renaming a Kotlin
 * property leaves the JSON key unchanged.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetBanUserData(
    @SerializedName(ID)  val id: Int,
    @SerializedName(SCHEDULE_ID)  val scheduleId: Long,
    @SerializedName(USERNAME)  val username: String,
    @SerializedName(NICKNAME)  val nickname: String,
    @SerializedName(BAN_TYPE)  val banType: BanType,
    @SerializedName(IS_ENABLED)  val isEnabled: Boolean,
    @SerializedName(REMOVE_DATE)  val removeDate: String,
    @SerializedName(CREATED_AT)  val createdAt: String,
    @SerializedName(UPDATED_AT)  val updatedAt: String
) : WownetRetrofitData() {
    /**
     * The key strings must match the JSON field names exactly.
     */
    companion object {
        private const val ID = "id"
        private const val SCHEDULE_ID = "scheduleId"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val BAN_TYPE = "banType"
        private const val IS_ENABLED = "isEnabled"
        /**
         * removeDate, createdAt and updatedAt stay raw strings, and no date parsing happens here.
         */
        private const val REMOVE_DATE = "removeDate"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
