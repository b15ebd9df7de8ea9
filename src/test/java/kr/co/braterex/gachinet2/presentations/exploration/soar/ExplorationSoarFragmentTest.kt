/*
 * Opens MainActivity, whose first tab is the exploration screen, and switches its tab row to the
 * third page. It reads the ranking from the soar fragment's view model, then picks the soar page's
 * fourth tab and expects another order.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorationSoarFragmentTest {
    @Test
    fun thirdTabRanksRisesOfTheSelectedPeriod() {
        val main = MainHost.start()
        val exploration = MainHost.tab(main)
        exploration.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        MainHost.idle()
        val soar = exploration.childFragmentManager.findFragmentById(R.id.frame) as ExplorationSoarFragment
        // ViewModelProvider with the fragment as owner returns the fragment's own instance.
        // dataList is held by reference, so the waits see rows written into that same list.
        val rows = ViewModelProvider(soar)[ExplorationSoarViewModel::class.java].dataList
        MainHost.waitFor { rows.size == 4 && rows.all { it.fullCode.isNotEmpty() } }
        assertEquals(listOf("A000660", "A247540", "A035720", "A005930"), rows.map { it.shortCode })
        assertEquals("10.00", rows[0].percent)

        // six-month tab: the ranking of another period
        soar.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        // The first-row check tells the new ranking from the old one, which also has four filled
        // rows.
        MainHost.waitFor { rows.size == 4 && rows[0].shortCode == "A247540" && rows.all { it.fullCode.isNotEmpty() } }
        assertEquals(listOf("A247540", "A000660", "A005930", "A035420"), rows.map { it.shortCode })
    }
}
