/*
 * Sealed TwiceEvent subtype with one case: an alert dialog whose Intent may be null.
 */
package kr.co.braterex.twice.util.rx.event

import android.content.Intent

sealed class ActivityEvent : TwiceEvent() {
    data class AlertDialog(val title: String, val message: String, val intent: Intent?) : ActivityEvent()
}
