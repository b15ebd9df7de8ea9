/*
 * Models chat messages stored in Firebase Realtime Database in several record shapes and maps the
 * readable ones into the UI's ChatAdapterData. Every property has a default and is a var, so each
 * data class gets the no-argument constructor and setters that Firebase deserialization relies on,
 * and @IgnoreExtraProperties lets stored fields with no matching property be dropped. The caller
 * supplies the database key, which is copied into the result unchanged.
 */
package kr.co.braterex.twice.ui.player.chat

import com.google.firebase.database.IgnoreExtraProperties

sealed class FirebaseChatData {

    @IgnoreExtraProperties
    data class Kiwoom(
        var message_status: String = "NOT_FILTERED",    // 채팅 상태 ("BLOCK" 이면 표시 안 함)
        var text: String = "",                          // 메시지 내용
        var timestamp: Long = 0L,                       // 메시지 시간
        var nickname: String = "",                      // 닉네임
        var color: String = "",                         // 색상
    ) : FirebaseChatData() {


        /**
         * Returns null when message_status is "BLOCK" so the caller can skip the message; any
         * other status converts, with blank emoji and role and the no-argument
         * FontSizeRatio.init() size.
         */
        fun convertChatAdapterData(key: String): ChatAdapterData? {

            if (this.message_status == "BLOCK") return null

            return ChatAdapterData(
                key = key,
                text = text,
                emoji = "",
                timestamp = timestamp,
                username = nickname,
                color = color,
                role = "",
                size = FontSizeRatio.init()
            )
        }


        /**
         * Same mapping as convertChatAdapterData but without the BLOCK check, so blocked messages
         * still convert and the result is never null.
         */
        fun convertPrivateChatAdapterData(key: String) : ChatAdapterData {

            return ChatAdapterData(
                key = key,
                text = text,
                emoji = "",
                timestamp = timestamp,
                username = nickname,
                color = color,
                role = "",
                size = FontSizeRatio.init()
            )
        }
    }


    @IgnoreExtraProperties
    data class Wownet(
        var body: String = "",
        var emoji: String = "",
        var nickname: String = "",
        var role: String = "",
        var timestamp: Long = 0,
        var user_key: String = "",
        var color: String = "",
        var size: String = ""
    ) : FirebaseChatData() {


        /**
         * Unlike Kiwoom, emoji and role are passed through, and the stored size string goes to
         * FontSizeRatio.init(size) instead of the no-argument form.
         */
        fun convertChatAdapterData(key: String) : ChatAdapterData {

            return ChatAdapterData(
                key = key,
                text = body,
                emoji = emoji,
                timestamp = timestamp,
                username = nickname,
                color = color,
                role = role,
                size = FontSizeRatio.init(size)
            )
        }
    }


    @IgnoreExtraProperties
    data class United(
        var body: String = "",
        var color: String = "",
        var isBold: Boolean = false,
        var nickname: String = "",
        var role: String = "",
        var size: String = "",
        var timestamp: Long = 0L,
        var userKey: String = ""

    ) : FirebaseChatData() {


        /**
         * isOtherUser is true whenever uid differs from userKey; for example uid "a" with userKey
         * "b" gives true, and a blank userKey with a non-blank uid also counts as another user.
         */
        fun convertChatAdapterData(key: String, uid: String) : ChatAdapterData {

            return ChatAdapterData(
                key = key,
                text = body,
                emoji = "",
                timestamp = timestamp,
                username = nickname,
                color = color,
                role = role,
                size = FontSizeRatio.init(size),
                isBold = isBold,
                userKey = userKey,
                isOtherUser = uid != userKey
            )
        }
    }


    /**
     * Holds only body, nickname, role, timestamp and userKey, with no color, size or bold flag,
     * and has no conversion method.
     */
    @IgnoreExtraProperties
    data class UnitedWrite(
        var body: String = "",
        var nickname: String = "",
        var role: String = "",
        var timestamp: Long = 0L,
        var userKey: String = ""
    ) : FirebaseChatData()
}
