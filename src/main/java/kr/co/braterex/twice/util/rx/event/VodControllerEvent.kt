/*
 * A closed set of player-control events under TwiceEvent. Every action is a payload-less
 * singleton, so receivers can match it by type or by identity.
 */
package kr.co.braterex.twice.util.rx.event

sealed class VodControllerEvent : TwiceEvent() {

    /**
     * This is the only subtype that carries data, and its equality follows isVisible.
     */
    data class VodChatVisible(val isVisible: Boolean) : VodControllerEvent()

    // 축소
    object DoReduceEvent : VodControllerEvent()

    // PIP
    object DoPipEvent : VodControllerEvent()

    // 라디오
    object DoRadioEvent : VodControllerEvent()

    // 잠금
    object DoLockEvent : VodControllerEvent()

    // 화면 회전
    object ChangeRotation : VodControllerEvent()

    // VOD 설정 입체창
    object ShowSetting : VodControllerEvent()
}
