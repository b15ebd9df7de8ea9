/*
 * Checks that LiveChatFilter.numberFilter turns each digit of a dashed phone number into an
 * asterisk, keeping the dashes, while a short grouped number stays unchanged.
 */
package kr.co.braterex.twice.ui.live.chat

import org.junit.Assert.assertEquals
import org.junit.Test

class LiveChatFilterTest {
    @Test
    fun phoneNumbersAreMaskedShortNumbersKept() {
        assertEquals("call ***-****-**** now", LiveChatFilter.numberFilter("call 010-1234-5678 now"))
        assertEquals("price 1,000 up", LiveChatFilter.numberFilter("price 1,000 up"))
    }
}
