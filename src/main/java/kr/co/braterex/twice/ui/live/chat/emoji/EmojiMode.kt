/*
 * Turns chat text with colon-wrapped emoji tokens into styled text. emojiSplit cuts the text into
 * plain and emoji pieces, using defineEmojiMode as a small state machine. getEmojiSpannable then
 * looks up each emoji piece's drawable through getEmojiId and covers that piece's character range
 * with an ImageSpan. getLengthUntilIndex turns piece indexes into character offsets, and pieces
 * without a drawable stay as typed text.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/**
 * Opening and closing markers are the same character, so only the isEmoji state tells them apart.
 */
val START_EMOJI = ":"
val END_EMOJI = ":"

fun CharSequence.getEmojiSpannable(context: Context): SpannableStringBuilder {
    val emojiList = this.emojiSplit()
    val ssBuilder = SpannableStringBuilder(this)
    emojiList.forEachIndexed { index, emojiSplitData ->
        if (emojiSplitData.isEmoji) {
            getEmojiId(emojiSplitData.text)?.let { drawableId ->
                ContextCompat.getDrawable(context, drawableId)?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // These offsets are correct because the pieces, joined in order, rebuild the
                    // original text exactly.
                    val start = emojiList.getLengthUntilIndex(index)
                    val end = emojiList.getLengthUntilIndex(index + 1)
                    ssBuilder.setSpan(ImageSpan(drawable), start, end, 33)
                }
            }
        }
    }
    return ssBuilder
}

/**
 * Sums the text lengths of the pieces before index, which gives that piece's start offset. For
 * pieces "hi " and ":smile:", index 1 gives 3 and index 2 gives 10.
 */
fun List<EmojiSplitData>.getLengthUntilIndex(index: Int) : Int {
    if (index < 1) return 0

    var length = 0
    for (i in 0 until index) {
        length += this[i].text.length
    }

    return length
}

/**
 * Outside an emoji a marker opens one, and inside an emoji a marker closes it. Any other character
 * inside is part of the emoji, and everything else is text.
 */
fun CharSequence.defineEmojiMode(currentText: String, isEmoji: Boolean) : EmojiMode {
    return when {
        !isEmoji && currentText == START_EMOJI -> {
            EmojiMode.START_EMOJI
        }
        isEmoji && currentText == END_EMOJI -> {
            EmojiMode.END_EMOJI
        }
        isEmoji && currentText != END_EMOJI -> {
            EmojiMode.EMOJI
        }
        else -> {
            EmojiMode.TEXT
        }
    }
}

/**
 * For "hi :smile: x" this yields "hi ", ":smile:" flagged as an emoji, and " x".
 */
fun CharSequence.emojiSplit() : List<EmojiSplitData> {
    val emojiList = arrayListOf<EmojiSplitData>()
    var output = ""
    var emojiOutput = ""
    var isEmoji = false

    for (i in this.indices) {
        this[i].toString().let { string ->
            when(defineEmojiMode(string, isEmoji)) {
                EmojiMode.TEXT -> {
                    output += this[i]
                }
                EmojiMode.START_EMOJI -> {
                    emojiOutput += this[i]
                    // Flushes the text before the marker. If the text starts with a marker this
                    // adds an empty piece, which has length zero and so shifts no offsets.
                    emojiList.add(EmojiSplitData(output))
                    output = ""
                    isEmoji = true
                }
                EmojiMode.EMOJI -> {
                    emojiOutput += this[i]
                }
                EmojiMode.END_EMOJI -> {
                    emojiOutput += this[i]
                    emojiList.add(EmojiSplitData(emojiOutput, true))
                    emojiOutput = ""
                    isEmoji = false
                }
            }
        }
    }

    // Flushes any text after the last closed emoji, which would otherwise be dropped.
    if (output.isNotEmpty()) {
        emojiList.add(EmojiSplitData(output))
    }

    // An emoji left open at the end is kept as plain text
    if (emojiOutput.isNotEmpty()) {
        emojiList.add(EmojiSplitData(emojiOutput))
    }

    return emojiList
}

fun getEmojiId(emoji: String) : Int? = when(emoji) {
    else -> null
}

enum class EmojiMode { TEXT, START_EMOJI, EMOJI, END_EMOJI }
