package kr.co.braterex.twice.util.rx.event

/**
 * Screen power state changes, each a single shared object so listeners can match by identity.
 */
sealed class TwiceBroadcastEvent : TwiceEvent() {

    // 화면 켜짐
    object ScreenOn: TwiceBroadcastEvent()

    // 화면 꺼짐
    object ScreenOff: TwiceBroadcastEvent()
}
