package kr.co.braterex.twice.ui.live.chat

import com.google.firebase.crashlytics.ktx.KeyValueBuilder
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.vendor.Vendor

/**
 * 채팅 차단 시 넣는 커스텀 키
 * 1. blockingUsername = 스케줄 정보의 유저 이름
 * 2. blockedUsername = 차단된 유저
 * 3. blockedUserKey = 차단된 유저 key
 * 4. ChatRoom = 해당 방 key
 */
internal class BlockChatCustomKeys(
    private val chatFragment: LiveChatFragment,
    private val event: LiveChatEvent,
    private val blockedUserKey: String,
) : (KeyValueBuilder) -> Unit {

    /**
     * The cast below throws ClassCastException unless event is LiveChatEvent.BlockChat, so only
     * pass block events here.
     */
    override fun invoke(setCustomKeys: KeyValueBuilder) = with(setCustomKeys) {
        key("App", Vendor.currentApp.name)
        key("Service", Vendor.currentService().name)

        // A missing schedule or user is recorded as an empty string instead of skipping the key.
        key(
            "blockingUsername",
            chatFragment.activityViewModel.scheduleData
                .value?.user?.userName ?: ""
        )

        key("blockedUsername",
            (event as LiveChatEvent.BlockChat)
                .username)

        key("blockedUserKey", blockedUserKey)

        // Same empty-string fallback for the room key, so the key always exists even before
        // schedule data loads.
        key(
            "ChatRoom",
            (chatFragment.activityViewModel
                .scheduleData.value)?.schedule?.chatRoomKey ?: ""
        )
    }
}
