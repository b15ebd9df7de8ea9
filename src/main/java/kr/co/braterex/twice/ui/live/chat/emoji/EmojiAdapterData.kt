/*
 * Pairs an emoji's tag with the file path its image is loaded from.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

data class EmojiAdapterData(
    val tag: String,
    val uri: String
)
