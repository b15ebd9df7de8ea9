/*
 * Maps a database node of user-category block flags; missing fields default to false and unknown
 * fields are ignored.
 */
package kr.co.braterex.twice.ui.player.chat

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class BlackListChatData(
    val FREE_USER: Boolean = false,
    val NOT_MATCHED_USER: Boolean = false,
    val OTHER_PAID_USER: Boolean = false,
    val PAID_USER: Boolean = false,
    val USER: Boolean = false
) {
    /**
     * True if any one flag is set.
     */
    fun isBlackListAny(): Boolean {
        return FREE_USER || NOT_MATCHED_USER || OTHER_PAID_USER || PAID_USER || USER
    }
}
