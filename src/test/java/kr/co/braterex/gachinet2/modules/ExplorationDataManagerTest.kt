/*
 * Checks how capture history becomes day rows and how returns against the current price are filled
 * in.
 */
package kr.co.braterex.gachinet2.modules

import kr.co.braterex.gachinet2.controller.data.CaptureHistoryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorationDataManagerTest {
    @Test
    fun returnsSinceEachCaptureAreAgainstTheCapturePriceWithFirstAndBestRows() {
        val item = ExplorationDataManager.ExplorationData()
        ExplorationDataManager.processPastCatchData(item,
            CaptureHistoryData("005930", "삼성전자", true, listOf("2026-12-01", "2026-10-02", "2025-11-20")))
        // Three capture dates give five rows: rows 2 to 4 hold the captures, and rows 0 and 1 are
        // summary rows marked by their position strings.
        item.dayHistory[2].catchDatePrice = 800
        item.dayHistory[4].catchDatePrice = 1250
        item.currentPrice = 1000
        // The rate is (current - capture) / capture: 1000 against 800 gives 25.00 and against 1250
        // gives -20.00, while row 3 has no price set and shows 0.00.
        ExplorationDataManager.updateDayHistoryRate(item)
        // Captures are numbered from the oldest, so the last listed date is 1; the first summary
        // row repeats that first capture's -20.00 and the second shows the best, 25.00.
        assertEquals(listOf("!", "!", "3", "2", "1"), item.dayHistory.map { it.position })
        assertEquals(listOf("-20.00", "25.00", "25.00", "0.00", "-20.00"), item.dayHistory.map { it.gapRateString })
        // The year is shortened to its last two digits.
        assertEquals("26-12-01", item.dayHistory[2].catchDate)
    }
}
