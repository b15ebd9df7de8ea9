/*
 * Sealed family of argument-free singleton events under TwiceEvent, so a when over them is
 * exhaustive without an else branch.
 */
package kr.co.braterex.twice.util.rx.event

sealed class LiveControllerEvent : TwiceEvent() {

    object DoReduceEvent : LiveControllerEvent()

    object DoPipEvent : LiveControllerEvent()

    object DoRadioEvent : LiveControllerEvent()

    object DoLockEvent : LiveControllerEvent()

    object ChangeRotation : LiveControllerEvent()
}
