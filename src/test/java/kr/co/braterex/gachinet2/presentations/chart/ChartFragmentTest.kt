/*
 * Covers the chart tab of MainActivity and the shake report it feeds. The first test relies on the
 * search history holding one stock, A005930. It checks that the detail page's ChartView ends up
 * holding the newest day candle fetched straight from CandleRetrofit. It then toggles the
 * favourite on into group 3 and off again, and opens the landscape chart. The second test builds a
 * shake reporter by hand and reads the stock from the JSON it collects.
 */
package kr.co.braterex.gachinet2.presentations.chart

import android.widget.RadioButton
import android.widget.Spinner
import co.kr.braterex.master.retrofit.CandleRetrofit
import com.linkedin.android.shaky.Result
import fcl.garnetec.ChartView
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.ShakyItShakyIt
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ChartFragmentTest {
    @Test
    fun chartTabShowsTheHistoryStockItsDayCandlesAndTogglesTheFavourite() {
        val main = MainHost.start()
        main.findViewById<RadioButton>(R.id.tool_bar_chart_button).performClick()
        MainHost.idle()
        val chart = MainHost.tab(main) as ChartFragment
        assertEquals(1, chart.requireView().findViewById<Spinner>(R.id.spinner).count)
        assertEquals("A005930", chart.searchHistoryList[0].shortCode)

        // the detail page asks its ChartView for day candles of the stock
        val chartView = chart.detailFragment.requireView().findViewById<ChartView>(R.id.chart_view)
        // Asks the candle service for one day candle and blocks. The chart counts as loaded once
        // it has an index for that candle's date and time.
        val newest = CandleRetrofit.create().getCandleDays(chart.searchHistoryList[0].fullCode, 1).blockingFirst().first()
        MainHost.waitFor { chartView.getValueInfoIndexByTime(newest.date, newest.time) >= 0 }

        chart.favoriteButtonAction()
        // Picks list item 3 in the group chooser, which the next assertion shows lands in
        // favourite group 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        assertTrue(chart.favoriteAdded.get())
        assertEquals(listOf("A005930"), FavoriteStockManager.getFavoriteGroupStockCode(3))
        // The second press removes the stock with no dialog click needed.
        chart.favoriteButtonAction()
        assertTrue(!chart.favoriteAdded.get() && !FavoriteStockManager.isFavoriteAdded("A005930"))

        chart.detailFragment.landscapeButtonAction()
        assertEquals(LandscapeChartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun shakeReportNamesTheStockTheChartTabShows() {
        AppHost.saveLogin()
        val main = MainHost.start()
        main.findViewById<RadioButton>(R.id.tool_bar_chart_button).performClick()
        MainHost.idle()
        val report = Result()
        ShakyItShakyIt("", emptyList()).collectData(main, report)
        assertEquals("A005930", JSONObject(report.data.getString("additional")!!).getString("lastLookUp"))
    }
}
