/*
 * Holds one user record that Gson builds from JSON, binding each property to the key in its
 * SerializedName annotation instead of the property name; the created and updated dates stay as
 * raw strings.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedLoginUserData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(ROLE)
    val role: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(TIME_STAMP)
    val timeStamp: Long
) : UnitedRetrofitData() {
    /**
     * Keys are compile-time constants so annotations can use them; each must match the server's
     * field name exactly, case included.
     */
    companion object {
        private const val ID = "id"
        private const val IS_ENABLED = "isEnabled"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val ROLE = "role"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val TIME_STAMP = "timeStamp"
    }
}
