/*
 * Writes Crashlytics custom keys describing a blocked chat user when invoked on a KeyValueBuilder,
 * reading schedule data from the fragment's activity view model.
 */
package kr.co.braterex.twice.ui.live.chat

import com.google.firebase.crashlytics.ktx.KeyValueBuilder
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.vendor.Vendor

internal class BlockChatCustomKeysSecond(
    private val chatFragment: LiveChatFragment,
    private val event: LiveChatEvent,
    private val blockedUserKey: String,
) : (KeyValueBuilder) -> Unit {

    override fun invoke(setCustomKeys: KeyValueBuilder) = with(setCustomKeys) {
        key("App", Vendor.currentApp.name)
        key("Service", Vendor.currentService().name)

        // A null schedule or user still writes this key, as an empty string.
        key(
            "blockingUsername",
            chatFragment.activityViewModel
                .scheduleData
                .value?.user?.userName ?: ""
        )

        // The cast throws unless the event is a BlockChat, so only block events fit here.
        key(
            "blockedUsername",
            (event as LiveChatEvent.BlockChat)
                .username
        )

        key("blockedUserKey", blockedUserKey)

        key(
            "ChatRoom",
            (chatFragment.activityViewModel
                .scheduleData
                .value)?.schedule?.chatRoomKey ?: ""
        )
    }
}
