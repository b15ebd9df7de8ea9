/*
 * One state so far: NotInit, an object singleton.
 */
package kr.co.braterex.twice.ui.vod

/** State of the VOD chat replay; TwiceVodActivityViewModel starts it at NotInit. */
sealed class VodChatState {
    object NotInit : VodChatState()
}
