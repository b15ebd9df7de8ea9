/*
 * Senders put the constant's name in the intent action, as the send helpers of LiveService and
 * VodService do.
 */
package kr.co.braterex.twice.ui.window

/** Intent actions StandOutWindow.onStartCommand understands, by name. */
enum class StandOutAction {
    SHOW, BACKGROUND, AUDIO, BACK_TO_ACTIVITY, UPDATE_VIEW, CLOSE, NONE
}
