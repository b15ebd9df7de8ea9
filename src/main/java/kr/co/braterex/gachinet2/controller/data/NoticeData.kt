/*
 * Holds one notice item and, through timeFormat, turns its server-style pubDate into separate
 * display date and time strings stored on the same object.
 */
package kr.co.braterex.gachinet2.controller.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NoticeData(
    val pubDate: String,
    val title: String,
    val author: String,
    val description: String,
    val imageUrl: String,
    val link: String,
    val guid: String
) {
    var isSelect: Boolean = false

    var dateString: String = ""
    var timeString: String = ""


    /**
     * Returns this so calls can be chained; if parsing fails, both strings keep their earlier
     * values, which are empty by default.
     */
    fun timeFormat(): NoticeData {
        var date: Date? = null

        try {
            date = serverDateFormat.parse(pubDate)
        } catch (e: Exception) {
            // an unparsable date leaves dateString and timeString unchanged
        }

        if (date != null) {
            dateString = clientDateFormat.format(date)
            timeString = clientTimeFormat.format(date)
        }

        return this
    }

    companion object {
        private const val SERVER_STYLE = "EEE, dd MMM yyyy HH:mm:ss Z"
        /**
         * Locale.ENGLISH lets English day and month names such as Mon and Jan parse whatever the
         * device locale is.
         */
        private val serverDateFormat = SimpleDateFormat(SERVER_STYLE, Locale.ENGLISH)
        private const val CLIENT_DATE_STYLE = "yyyy-MM-dd"
        private val clientDateFormat = SimpleDateFormat(CLIENT_DATE_STYLE, Locale.KOREAN)
        private const val CLIENT_TIME_STYLE = "HH:mm"
        private val clientTimeFormat = SimpleDateFormat(CLIENT_TIME_STYLE, Locale.KOREAN)
    }
}
