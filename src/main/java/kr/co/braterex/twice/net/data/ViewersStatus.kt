/*
 * Holds one viewer's status for a schedule as Gson reads it from JSON, each property bound to the
 * key named by a companion constant. The chat-block and kick flags each come as two properties
 * read from separate keys, so each member of a pair is parsed on its own and neither is derived
 * from the other. BlockViewers and ReportViewers describe the entries of the two optional lists.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

/**
 * Both list properties are nullable, so an absent or null key leaves them null rather than empty.
 */
data class ViewersStatus(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(USER_ID)
    val userId: Long,
    @SerializedName(SCHEDULE_ID)
    val scheduleId: Long,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(ROLE)
    val role: String,
    @SerializedName(IS_BLOCKED_CHAT)
    val isBlockedChat: Boolean,
    @SerializedName(BLOCKED_CHAT)
    val blockedChat: Boolean,
    @SerializedName(IS_KICKED)
    val isKicked: Boolean,
    @SerializedName(KICKED)
    val kicked: Boolean,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(BLOCK_VIEWERS)
    val blockViewers: List<BlockViewers>?,
    @SerializedName(REPORT_VIEWERS)
    val reportViewers: List<ReportViewers>?
) {
    /**
     * One blocked-viewer entry; its timestamp stays a raw string.
     */
    data class BlockViewers(
        @SerializedName(BLOCKED_NICKNAME)
        val blockedNickname: String,
        @SerializedName(BLOCKED_USER_KEY)
        val blockedUserKey: String,
        @SerializedName(TIMESTAMP)
        val timeStamp: String
    ) {
        companion object {
            private const val BLOCKED_NICKNAME = "blockedNickname"
            private const val BLOCKED_USER_KEY = "blockedUserKey"
            private const val TIMESTAMP = "timestamp"
        }
    }

    /**
     * One report entry, holding only a message key.
     */
    data class ReportViewers(
        @SerializedName(MESSAGE_KEY)
        val messageKey: String
    ) {
        companion object {
            private const val MESSAGE_KEY = "messageKey"
        }
    }

    companion object {
        private const val ID = "id"
        private const val USER_ID = "userId"
        private const val SCHEDULE_ID = "scheduleId"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val ROLE = "role"
        private const val IS_BLOCKED_CHAT = "isBlockedChat"
        private const val BLOCKED_CHAT = "blockedChat"
        private const val IS_KICKED = "isKicked"
        private const val KICKED    = "kicked"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val BLOCK_VIEWERS = "blockViewers"
        private const val REPORT_VIEWERS = "reportViewers"

    }
}
