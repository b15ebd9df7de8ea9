/*
 * Defines the closed set of events for chat login, chat messages, blacklist outcomes, streaming
 * state and session end. Each event is a singleton object when it carries no data, or a data class
 * holding its payload. Because the class is sealed, a `when` over these types can be checked for
 * exhaustiveness.
 */
package kr.co.braterex.twice.util.rx.event

import java.util.ArrayList

import kr.co.braterex.twice.ui.player.chat.BlackListChatData
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

sealed class LiveServiceEvent : TwiceEvent() {
    data class ChatLogin(val isLogin: Boolean) : LiveServiceEvent()

    data class ChatAllData(val data: ArrayList<ChatAdapterData>) : LiveServiceEvent()

    object SendChatNeedLogin : LiveServiceEvent()
    object SendChatBanWord : LiveServiceEvent()
    object BlackListChat : LiveServiceEvent()
    object BlackListChatPrivate : LiveServiceEvent()
    object BlackListChatEmoji : LiveServiceEvent()
    data class BlackListChatValue(val data: BlackListChatData) : LiveServiceEvent()
    data class SendChatSuccess(val data: ChatAdapterData) : LiveServiceEvent()
    data class SendChatFail(val exception: java.lang.Exception?) : LiveServiceEvent()
    data class StreamingStatus(val isStart: Boolean) : LiveServiceEvent()
    data class StreamingUrl(val url: String) : LiveServiceEvent()

    /**
     * Each login failure carries an optional exception plus a code string that defaults to its own
     * constant, so receivers can tell the four failures apart by code alone; for example,
     * ChatLoginJwtFail(null).code is "AUTH_JWT_FAIL".
     */
    data class ChatLoginJwtUidFail(val exception: java.lang.Exception?, val code: String = AUTH_JWT_UID_FAIL) : LiveServiceEvent()
    data class ChatLoginJwtFail(val exception: java.lang.Exception?, val code: String = AUTH_JWT_FAIL) : LiveServiceEvent()
    data class ChatLoginAnonymousUidFail(val exception: java.lang.Exception?, val code: String = AUTH_ANONYMOUS_UID_FAIL) : LiveServiceEvent()
    data class ChatLoginAnonymousFail(val exception: java.lang.Exception?, val code: String = AUTH_ANONYMOUS_FAIL) : LiveServiceEvent()

    object Kick : LiveServiceEvent()
    object DuplicateDevice : LiveServiceEvent()

    object Disconnect : LiveServiceEvent()
    object ChatRoomChange : LiveServiceEvent()
    object SessionExpired : LiveServiceEvent()
    object End : LiveServiceEvent()

    object IntentDataEmpty : LiveServiceEvent()
    object IntentDataWrong : LiveServiceEvent()

    /**
     * These constants are private, so code outside this class gets them only through the
     * constructor defaults.
     */
    companion object {
        private const val AUTH_JWT_UID_FAIL = "AUTH_JWT_UID_FAIL"
        private const val AUTH_JWT_FAIL = "AUTH_JWT_FAIL"
        private const val AUTH_ANONYMOUS_UID_FAIL = "AUTH_ANONYMOUS_UID_FAIL"
        private const val AUTH_ANONYMOUS_FAIL = "AUTH_ANONYMOUS_FAIL"
    }
}
