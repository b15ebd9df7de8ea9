/*
 * Sealed TwiceEvent subtype for live chat: an action dialog for one chat item, a login prompt, and
 * requests to block or report a chat user.
 */
package kr.co.braterex.twice.util.rx.event

import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

sealed class LiveChatEvent : TwiceEvent() {
    data class ShowChatActionDialog(val item: ChatAdapterData) : LiveChatEvent()
    /**
     * A singleton object, since it carries no data.
     */
    object NeedLogin : LiveChatEvent()
    /**
     * One case covers both block and unblock, told apart by isUnBlock.
     */
    data class BlockChat(val username: String, val userKey: String, val chatRoomKey: String, val timestamp: Long, val isUnBlock: Boolean) : LiveChatEvent()
    data class ReportChat(val chatKey: String, val username: String, val userKey: String, val chatRoomKey: String, val timestamp: Long) : LiveChatEvent()
}
