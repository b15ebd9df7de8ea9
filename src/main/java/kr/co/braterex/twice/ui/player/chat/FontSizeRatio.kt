/*
 * Maps a size keyword string to one of four fixed ratio values, each carried as a float.
 */
package kr.co.braterex.twice.ui.player.chat

enum class FontSizeRatio(val value: Float) {
    X_SMALL_RATIO(10F),
    SMALL_RATIO(12F),
    MEDIUM_RATIO(15F),
    LARGE_RATIO(17F);

    companion object {
        /**
         * Any string not matched here, including the default empty one, falls back to MEDIUM_RATIO
         * (15).
         */
        fun init(size: String = ""): FontSizeRatio {
            return when (size) {
                "x-small" -> X_SMALL_RATIO
                "small" -> SMALL_RATIO
                "large" -> LARGE_RATIO
                else -> MEDIUM_RATIO
            }
        }
    }
}
