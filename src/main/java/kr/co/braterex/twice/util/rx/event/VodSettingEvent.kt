package kr.co.braterex.twice.util.rx.event

/**
 * Settings panel results sent back to the player.
 */
sealed class VodSettingEvent : TwiceEvent() {

    // 속도 변경 이벤트
    data class ChangeSpeed(val speed : Float) : VodSettingEvent()

    // VOD 설정 입체창 닫힘
    object Dismiss : VodSettingEvent()
}
