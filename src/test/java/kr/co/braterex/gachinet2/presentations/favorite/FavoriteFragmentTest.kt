/*
 * Seeds favourite group 0 with two codes before the app starts, then checks the favourites tab.
 * Its rows keep that order and gain names and full codes, and the row's order button starts the
 * trade activity with the stock in its tradeAppData extra. A row tap puts the stock first in the
 * search history and switches the shell to the chart tab.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.MainHost
import kr.co.braterex.gachinet2.presentations.chart.ChartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
    @Test
    fun groupRowsComeFromTheMasterAndATapOpensTheChart() {
        FavoriteStockManager.addFavoriteStock(0, "A000660")
        FavoriteStockManager.addFavoriteStock(0, "A005930")
        val main = MainHost.start()
        main.findViewById<RadioButton>(R.id.tool_bar_favorite_button).performClick()
        MainHost.idle()
        val favorite = MainHost.tab(main) as FavoriteFragment
        MainHost.waitFor { favorite.favoritePriceDataList.size == 2 }
        assertEquals(listOf("A000660", "A005930"), favorite.favoritePriceDataList.map { it.shortCode })
        assertTrue(favorite.favoritePriceDataList.all { it.stockName.isNotEmpty() && it.fullCode.isNotEmpty() })

        val list = favorite.requireView().findViewById<ListView>(R.id.listView)
        // the row's order button, logged in, past the one-time notice
        MainHost.login(main)
        // Marking the notice as already shown lets the button start the trade activity straight
        // away.
        AppPreference.putBoolean("tradePopupOpen", true)
        MainHost.idle()
        // Empties the queue of starts made during startup and login, so the next read is the
        // button's.
        while (shadowOf(main).nextStartedActivity != null) continue
        // The order button is found by its tag, the row's data object.
        list.getChildAt(0).findViewWithTag<View>(favorite.favoritePriceDataList[0]).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("tradeAppData")!!.contains("A000660"))

        list.performItemClick(list.getChildAt(0), 0, 0)
        MainHost.idle()
        assertEquals("A000660", SearchHistoryManager.getHistory()[0].shortCode)
        assertTrue(MainHost.tab(main) is ChartFragment)
    }
}
