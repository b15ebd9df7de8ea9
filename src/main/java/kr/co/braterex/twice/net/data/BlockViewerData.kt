/*
 * Gson model of one block record: the blocking and blocked users by nickname and username, the
 * blocked user's key, and a schedule id.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class BlockViewerData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(BLOCKED_NICKNAME)
    val blockedNickname: String,
    @SerializedName(BLOCKED_USER_KEY)
    val blockedUserKey: String,
    @SerializedName(BLOCKED_USERNAME)
    val blockedUsername: String,
    @SerializedName(BLOCKING_NICKNAME)
    val blockingNickname: String,
    @SerializedName(BLOCKING_USERNAME)
    val blockingUsername: String,
    @SerializedName(SCHEDULE_ID)
    val scheduleId: Long,
    @SerializedName(TIMESTAMP)
    val timestamp: Long,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String
) {
    /**
     * Key names match the property names one for one; a misspelt constant would leave that field
     * unset instead of raising an error.
     */
    companion object {
        private const val ID = "id"
        private const val BLOCKED_NICKNAME = "blockedNickname"
        private const val BLOCKED_USERNAME = "blockedUsername"
        private const val BLOCKING_NICKNAME = "blockingNickname"
        private const val BLOCKING_USERNAME = "blockingUsername"
        private const val SCHEDULE_ID = "scheduleId"
        private const val BLOCKED_USER_KEY = "blockedUserKey"
        /**
         * timestamp is read as a Long number, unlike createdAt and updatedAt, which stay unparsed
         * strings.
         */
        private const val TIMESTAMP = "timestamp"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
