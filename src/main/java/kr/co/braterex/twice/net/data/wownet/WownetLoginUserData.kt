/*
 * Gson model of the logged-in Wownet user, with a WownetPartnerData object nested under "partner"
 * next to role and group values. Each property takes its JSON key from a private constant in the
 * companion object.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetLoginUserData(
    @SerializedName(ID)  val id: Long,
    @SerializedName(USERNAME)  val username: String,
    @SerializedName(NICKNAME)  val nickname: String,
    @SerializedName(PARTNER)  val partner: WownetPartnerData,
    @SerializedName(ROLE)  val role: Role,
    @SerializedName(CREATED_AT)  val createdAt: String,
    @SerializedName(UPDATED_AT)  val updatedAt: String,
    @SerializedName(TIME_STAMP)  val timeStamp: Long,
    @SerializedName(GROUP)  val group: Group
) : WownetRetrofitData() {
    companion object {
        /**
         * id is read as Long here, while the ban and partner models read id as Int.
         */
        private const val ID = "id"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val PARTNER = "partner"
        private const val ROLE = "role"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * timeStamp is a Long, unlike the string createdAt and updatedAt fields.
         */
        private const val TIME_STAMP = "timeStamp"
        private const val GROUP = "group"
    }
}
