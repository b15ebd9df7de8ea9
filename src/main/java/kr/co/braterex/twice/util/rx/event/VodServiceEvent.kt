/*
 * A closed set of events under TwiceEvent that report playback start, missing or wrong intent
 * data, chat timestamps and message lists, chat login failures, and session expiry. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package kr.co.braterex.twice.util.rx.event

import java.util.ArrayList

import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

sealed class VodServiceEvent : TwiceEvent() {

    object Play: VodServiceEvent()

    // 잘못된 인텐트 또는 데이터가 없음
    object IntentDataEmpty : VodServiceEvent()
    object IntentDataWrong : VodServiceEvent()

    data class ChatTimestamp(val timestamp: Long): VodServiceEvent()
    data class ChatAllData(val data: ArrayList<ChatAdapterData>): VodServiceEvent()


    /**
     * Each login-failure class defaults code to its own private constant. Receivers can tell the
     * failures apart by code even when exception is null.
     */
    data class ChatLoginJwtUidFail(val exception: Exception?, val code: String = AUTH_JWT_UID_FAIL) : VodServiceEvent()
    data class ChatLoginJwtFail(val exception: Exception?, val code: String = AUTH_JWT_FAIL) : VodServiceEvent()
    data class ChatLoginAnonymousUidFail(val exception: Exception?, val code: String = AUTH_ANONYMOUS_UID_FAIL) : VodServiceEvent()
    data class ChatLoginAnonymousFail(val exception: Exception?, val code: String = AUTH_ANONYMOUS_FAIL) : VodServiceEvent()

    companion object {
        private const val AUTH_JWT_UID_FAIL = "AUTH_JWT_UID_FAIL"
        private const val AUTH_JWT_FAIL = "AUTH_JWT_FAIL"
        private const val AUTH_ANONYMOUS_UID_FAIL = "AUTH_ANONYMOUS_UID_FAIL"
        private const val AUTH_ANONYMOUS_FAIL = "AUTH_ANONYMOUS_FAIL"
    }
    object SessionExpired : VodServiceEvent()
}
