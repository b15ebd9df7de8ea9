/*
 * Holds a logged-in user as Gson maps it from JSON, with each property bound to a key from the
 * companion constants and the role parsed into a nested enum. The id and timeStamp are numeric,
 * while createdAt and updatedAt stay as unparsed strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class LoginUserData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(USER_NAME)
    val userName: String,
    @SerializedName(NICK_NAME)
    val nickName: String,
    @SerializedName(ROLE)
    val role: Role,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(KEY)
    val key: String,
    @SerializedName(EXPIRED_REFRESH_TOKEN)
    val expiredRefreshToken: Boolean,
    @SerializedName(TIME_STAMP)
    val timeStamp: Long,
) {
    /**
     * Gson matches each role by its SerializedName string, not by valuse; both hold the same text,
     * so valuse gives the JSON spelling in code. An unknown role string becomes null under Gson's
     * default enum handling.
     */
    enum class Role(val valuse: String) {
        @SerializedName(ROLE_USER)
        USER(ROLE_USER),
        @SerializedName(ROLE_ADMIN)
        ADMIN(ROLE_ADMIN),
        @SerializedName(ROLE_ANNOUNCER)
        ANNOUNCER(ROLE_ANNOUNCER),
        @SerializedName(ROLE_STREAMER)
        STREAMER(ROLE_STREAMER),
        @SerializedName(ROLE_MESSAGE_REVIEWER)
        MESSAGE_REVIEWER(ROLE_MESSAGE_REVIEWER),
        @SerializedName(ROLE_PANEL)
        PANEL(ROLE_PANEL),
        @SerializedName(ROLE_PD)
        PD(ROLE_PD),
    }

    /**
     * Role strings equal the constant names, so JSON "PD" yields Role.PD; USER_NAME maps to the
     * all-lowercase key username.
     */
    companion object {
        private const val ID = "id"
        private const val USER_NAME = "username"
        private const val NICK_NAME = "nickname"
        private const val ROLE = "role"
        private const val ROLE_USER = "USER"
        private const val ROLE_ADMIN = "ADMIN"
        private const val ROLE_ANNOUNCER = "ANNOUNCER"
        private const val ROLE_STREAMER = "STREAMER"
        private const val ROLE_MESSAGE_REVIEWER = "MESSAGE_REVIEWER"
        private const val ROLE_PANEL = "PANEL"
        private const val ROLE_PD = "PD"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val KEY = "key"
        private const val EXPIRED_REFRESH_TOKEN = "expiredRefreshToken"
        private const val TIME_STAMP = "timeStamp"
    }
}
