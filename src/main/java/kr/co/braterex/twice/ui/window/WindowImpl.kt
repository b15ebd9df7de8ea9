/*
 * LiveService and VodService override both, taking the text from their current item or an empty
 * string.
 */
package kr.co.braterex.twice.ui.window

import android.content.Intent

/** What a floating-window service tells StandOutWindow for its notification. */
interface WindowImpl {
    fun notificationData(): NotificationData

    /** The screen the notification opens. */
    val videoIntent: Intent
}
