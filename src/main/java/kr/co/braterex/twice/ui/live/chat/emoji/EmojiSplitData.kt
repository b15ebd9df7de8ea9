/*
 * Holds one piece of chat text cut by emojiSplit, with a flag for whether it is an emoji token.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

data class EmojiSplitData(
    val text: String,
    val isEmoji: Boolean = false
)
