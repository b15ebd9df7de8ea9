/*
 * Holds a stock's average review score and review count for a leaderboard entry.
 */
package kr.co.braterex.gachinet2.controller.data

data class GradeLeaderBoardData(
    val stockCode: String,
    val averageScore: Float,
    val reviewCount: Int
) {
    /**
     * This field and shortenCode sit outside the constructor, so equals and copy ignore them.
     */
    var isFavorite: Boolean = false

    var shortenCode: String = ""


    fun getReviewCountString(): String {
        return reviewCount.toString()
    }
}
