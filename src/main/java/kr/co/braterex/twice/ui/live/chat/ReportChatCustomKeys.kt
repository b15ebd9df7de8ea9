package kr.co.braterex.twice.ui.live.chat

import com.google.firebase.crashlytics.ktx.KeyValueBuilder
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.vendor.Vendor

/**
 * 채팅 신고 시 넣는 커스텀 키
 * 1. reportingUsername = 스케줄 정보의 유저 이름
 * 2. reportedUsername = 신고를 당한 유저
 * 3. reportedUserKey = 신고를 당한 유저 key
 * 4. chatKey = 해당 채팅 key
 * 5. ChatRoom = 해당 방 key
 */
internal class ReportChatCustomKeys(
    private val chatFragment: LiveChatFragment,
    private val event: LiveChatEvent,
    private val reportedUserKey: String,
) : (KeyValueBuilder) -> Unit {

    /**
     * Both casts below require event to be LiveChatEvent.ReportChat; any other event throws
     * ClassCastException.
     */
    override fun invoke(setCustomKeys: KeyValueBuilder) = with(setCustomKeys) {
        key("App", Vendor.currentApp.name)
        key("Service", Vendor.currentService().name)

        // Empty string when schedule data or its user is not yet available.
        key(
            "reportingUsername",
            chatFragment.activityViewModel.scheduleData
                .value?.user?.userName ?: ""
        )

        key(
            "reportedUsername",
            (event as LiveChatEvent.ReportChat)
                .username
        )

        key("reportedUserKey", reportedUserKey)
        // The second cast repeats the first; it cannot fail once the username line has passed.
        key("chatKey", (event as LiveChatEvent.ReportChat).chatKey)

        // Room key falls back to an empty string when the schedule is missing.
        key(
            "ChatRoom",
            (chatFragment.activityViewModel.
                scheduleData
                .value)?.schedule?.chatRoomKey ?: ""
        )
    }
}
