/*
 * Logs in from saved state, starts the app and reads the star list from the exploration tab's
 * default child fragment through its view model. Two rows must survive, in the given order, with
 * the first caught at 09:31. Expanding that row loads its capture history: two summary rows
 * followed by dated rows, and then a price for each capture.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub

import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorationStarFragmentTest {
    @Test
    fun starListFiltersHiddenAndInactiveAndLoadsCaptureHistory() {
        AppHost.saveLogin() // capture prices are looked up when logged in
        val main = MainHost.start()
        val star = MainHost.tab(main).childFragmentManager.findFragmentById(R.id.frame) as ExplorationStarFragment
        val rows = ViewModelProvider(star)[ExplorationStarViewModel::class.java]
        MainHost.waitFor { rows.explorationDataList.size == 2 }
        assertEquals(listOf("A005930", "A000660"), rows.explorationDataList.map { it.shortCode })
        assertEquals("09:31", rows.explorationDataList[0].catchTime)

        star.requireView().findViewById<ExpandableListView>(R.id.listView).expandGroup(0)
        // historyUpdated is set once expanding the group has fetched the history.
        MainHost.waitFor { rows.explorationDataList[0].historyUpdated }
        // two summary rows, then the capture dates newest first
        assertEquals(listOf("", "", "2026-12-01", "2026-10-02", "2025-11-20"),
            rows.explorationDataList[0].dayHistory.map { it.catchDateRaw })
        assertEquals("3", rows.explorationDataList[0].dayHistory[2].position)
        // every capture gets its price, the oldest (more than 360 days back) from the last chunk too
        MainHost.waitFor { rows.explorationDataList[0].dayHistory.drop(2).all { it.catchDatePrice != 0L } }
    }
}
