/*
 * Masks every digit with an asterisk in chat text that looks like it carries a long number.
 */
package kr.co.braterex.twice.ui.live.chat

import java.util.regex.Pattern
import kotlin.text.Regex

object LiveChatFilter {

    private const val PHONE_REGEX = "(.*[\\d\\s!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?~`]{8,}.*)"
    private const val NUMBER_REGEX = "[\\d]"

    fun numberFilter(originalString: String): String {
        var filteredString = originalString
        if (Pattern.matches(PHONE_REGEX, originalString)) {
            val pattern = Pattern.compile(NUMBER_REGEX)
            // Kotlin's split keeps trailing empty pieces, so the piece count minus one is the
            // digit count. For example, "010 1234 5678" has 11 digits and is masked.
            if (originalString.split(pattern).size - 1 > 7) {
                filteredString = originalString.replace(Regex(NUMBER_REGEX), "*")
            }
        }
        return filteredString
    }
}
