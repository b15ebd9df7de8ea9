/*
 * Holds one notice's publication date, content, author and image URL as plain strings.
 */
package kr.co.braterex.gachinet2.controller.data

data class NoticeData2(
    val pubDate: String,
    val content: String,
    val author: String,
    val imageUrl: String
)
