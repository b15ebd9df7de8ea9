/*
 * Holds the title, text and icon resource for the window's foreground notification.
 */
package kr.co.braterex.twice.ui.window

data class NotificationData(
    val title: String,
    val content: String,
    val appIcon: Int
)
