/*
 * Gesture events: a scroll with its previous and current coordinates, and a payload-less confirmed
 * single tap.
 */
package kr.co.braterex.twice.util.rx.event

sealed class WindowGestureEvent : TwiceEvent() {

    // 화면 스크롤
    data class WindowScroll(val lastX: Float, val lastY: Float, val x: Float, val y: Float): WindowGestureEvent()

    // 화면 한번 터치시
    object WindowSingleTapConfirmed : WindowGestureEvent()
}
