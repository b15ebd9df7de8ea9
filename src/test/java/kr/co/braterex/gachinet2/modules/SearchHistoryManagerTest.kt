/*
 * Checks that search history is newest first, holds each code once and keeps at most fifteen
 * entries.
 */
package kr.co.braterex.gachinet2.modules

import co.kr.braterex.master.master.model.stock.Market
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryManagerTest {
    @Test
    fun latestFirstWithoutDuplicatesAndAtMostFifteen() {
        // A fresh history already holds one entry.
        assertEquals(listOf("A005930"), SearchHistoryManager.getHistory().map { it.shortCode })
        (0..16).forEach { SearchHistoryManager.addHistory(SearchHistoryManager.SearchHistoryItem("s$it", "A%06d".format(it), "", Market.KOSPI)) }
        // Re-adding code 5 moves it to the front instead of adding a second copy.
        SearchHistoryManager.addHistory(SearchHistoryManager.SearchHistoryItem("s5", "A000005", "", Market.KOSPI))
        val codes = SearchHistoryManager.getHistory().map { it.shortCode }
        assertEquals(15, codes.size)
        assertEquals(listOf("A000005", "A000016", "A000015"), codes.take(3))
        assertEquals(1, codes.count { it == "A000005" })
        // Trace: 17 adds push the first entry out and leave codes 16 down to 2 under the cap of
        // 15; moving 5 to the front still leaves 15, ending at 2.
        assertEquals("A000002", codes.last())
    }
}
