/*
 * Turns drags into WindowScroll events carrying the current raw screen position and scroll
 * distances, and confirmed single taps into WindowSingleTapConfirmed. Both are posted on the
 * RxEventBus passed in. Window subscribes to the scroll events to move itself. Both callbacks
 * return the base listener's result.
 */
package kr.co.braterex.twice.ui.window.ui

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

class WindowGestureDetector(
    private val rxEventBus: RxEventBus
): GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val newPos = (e2.rawX - e1.rawX).toInt()
        val mayPos = e2.rawY - e1.rawY
        Log.i("x position", "e1: ${e1.x}, ${e1.rawX}, e2: ${e2.x}, ${e2.rawX}, distanceX: $distanceX, new: $newPos")
        // rawX/rawY are screen coordinates, so they stay consistent while the window moves under
        // the finger, unlike view-relative x/y.
        rxEventBus.post(
            WindowGestureEvent.WindowScroll(
                e2.rawX,
                e2.rawY,
                distanceX,
                distanceY
            )
        )
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        rxEventBus.post(WindowGestureEvent.WindowSingleTapConfirmed)
        return super.onSingleTapConfirmed(e)
    }

}
