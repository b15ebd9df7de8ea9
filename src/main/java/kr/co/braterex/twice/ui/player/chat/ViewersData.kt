/*
 * Viewer records read from and written to the Firebase Realtime Database as five fixed shapes, so
 * a caller can branch over them exhaustively with when. Every constructor parameter has a default,
 * which gives each class the no-argument constructor Firebase needs to build objects from
 * snapshots.
 */
package kr.co.braterex.twice.ui.player.chat

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import kr.co.braterex.twice.ui.player.ChatManager

sealed class ViewersData {


    /**
     * Keys in stored data with no matching property are skipped on read without warnings.
     */
    @IgnoreExtraProperties
    data class Kiwoom(
        var id: String = "",
        var nickname: String = "",
        var role: String = ROLE_USER,
        var timestamp: Long = 0L,
        var uid: String = "",
        var username: String = ""
    ) : ViewersData()

    /**
     * serverTimestamp defaults to the ServerValue.TIMESTAMP placeholder, which the server swaps
     * for its own clock time on write; timestamp is a separate plain field.
     */
    @IgnoreExtraProperties
    data class Wownet(
        var device: String = "MOBILE_WEB",
        var Is_blocked_chat: Boolean = false,
        var nickname: String = "",
        var role: String = "",
        var serverTimestamp: Map<String, String> = ServerValue.TIMESTAMP,
        var timestamp: Long = 0L,
        var user_id: Long = 0L,
        var username: String = "",
        var uuid: String = ""
    ) : ViewersData()

    /**
     * Matches Wownet except that user_id is a String and role defaults to ANONYMOUS.
     */
    @IgnoreExtraProperties
    data class WownetAnonymous(
        var device: String = "MOBILE_WEB",
        var Is_blocked_chat: Boolean = false,
        var nickname: String = "",
        var role: String = ROLE_ANONYMOUS,
        var serverTimestamp: Map<String, String> = ServerValue.TIMESTAMP,
        var timestamp: Long = 0L,
        var user_id: String = "",
        var username: String = "",
        var uuid: String = ""
    ) : ViewersData()

    /**
     * Unlike Wownet, device defaults to ChatManager.DEVICE_DATA and a partnerId is carried.
     */
    @IgnoreExtraProperties
    data class United(
        var device: String = ChatManager.DEVICE_DATA,
        var IsBlockedChat: Boolean = false,
        var nickname: String = "",
        var role: String = "",
        var partnerId: Int = 0,
        var serverTimestamp: Map<String, String> = ServerValue.TIMESTAMP,
        var timestamp: Long = 0L,
        var userId: Long = 0L,
        var username: String = ""
    ) : ViewersData()

    /**
     * Differs from United only by a String userId and the ANONYMOUS default role.
     */
    @IgnoreExtraProperties
    data class UnitedAnonymous(
        var device: String = ChatManager.DEVICE_DATA,
        var IsBlockedChat: Boolean = false,
        var nickname: String = "",
        var role: String = ROLE_ANONYMOUS,
        var partnerId: Int = 0,
        var serverTimestamp: Map<String, String> = ServerValue.TIMESTAMP,
        var timestamp: Long = 0L,
        var userId: String = "",
        var username: String = ""
    ) : ViewersData()

    /**
     * Private, so these role strings reach callers only as constructor defaults.
     */
    companion object {
        private const val ROLE_USER = "USER"
        private const val ROLE_ANONYMOUS = "ANONYMOUS"
    }
}
