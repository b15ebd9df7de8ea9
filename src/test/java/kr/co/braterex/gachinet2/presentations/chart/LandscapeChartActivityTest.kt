/*
 * Checks the full-screen chart activity; each test first runs MainHost.start so the app and its
 * search history are set up. A chart counts as showing a period once
 * ChartView.getValueInfoIndexByTime finds the newest candle that CandleRetrofit returns for that
 * period. The tests cover the first load and a switch to weeks, and a quick week-then-day switch.
 * They also check that a freshly built activity opens on day bars after the settings dialog is
 * saved, or a month period is chosen, in an earlier one.
 */
package kr.co.braterex.gachinet2.presentations.chart

import android.view.View
import co.kr.braterex.master.retrofit.CandleRetrofit
import fcl.garnetec.ChartView
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LandscapeChartActivityTest {
    @Test
    fun fullScreenChartLoadsTheFirstHistoryStockAndSwitchesToWeeks() {
        MainHost.start()
        val activity = Robolectric.buildActivity(LandscapeChartActivity::class.java).setup().get()
        val chartView = activity.findViewById<ChartView>(R.id.chart_view)
        val code = SearchHistoryManager.getHistory()[0].fullCode
        assertEquals(code, activity.currentItem.fullCode)
        val day = CandleRetrofit.create().getCandleDays(code, 1).blockingFirst().first()
        MainHost.waitFor { chartView.getValueInfoIndexByTime(day.date, day.time) >= 0 }

        activity.findViewById<android.view.View>(R.id.week_button).performClick()
        val week = CandleRetrofit.create().getCandleWeeks(code, 1).blockingFirst().first()
        MainHost.waitFor { chartView.getValueInfoIndexByTime(week.date, week.time) >= 0 }
        assertEquals(2, chartView.chartType)
    }

    @Test
    fun weekThenDayTappedQuicklyShowsDayBars() {
        MainHost.start()
        val activity = Robolectric.buildActivity(LandscapeChartActivity::class.java).setup().get()
        val chartView = activity.findViewById<ChartView>(R.id.chart_view)
        // The two newest days are fetched up front, so the final wait has fixed targets.
        val days = CandleRetrofit.create().getCandleDays(activity.currentItem.fullCode, 2).blockingFirst()
        MainHost.waitFor { chartView.getValueInfoIndexByTime(days[0].date, days[0].time) >= 0 }
        activity.findViewById<View>(R.id.week_button).performClick()
        // No idle runs between the taps, so the week load is still pending when day is chosen.
        activity.findViewById<View>(R.id.day_button).performClick()
        // both newest days show, so the week page still in flight was dropped (a week's bar is dated its Monday)
        MainHost.waitFor { days.all { chartView.getValueInfoIndexByTime(it.date, it.time) >= 0 } }
    }

    @Test
    fun chartOpensAfterASettingsSave() {
        MainHost.start()
        // Opens the ChartView's settings dialog and presses its OK button without changing
        // anything.
        Robolectric.buildActivity(LandscapeChartActivity::class.java).setup().get().findViewById<ChartView>(R.id.chart_view).showSettingDialog()
        ShadowDialog.getLatestDialog().findViewById<View>(fcl.garnetec.R.id.popup_chart_setting_ok).performClick()
        newChartShowsDayBars()
    }

    @Test
    fun chartOpensAfterAPeriodIsChosen() {
        MainHost.start()
        Robolectric.buildActivity(LandscapeChartActivity::class.java).setup().get().findViewById<View>(R.id.month_button).performClick()
        newChartShowsDayBars()
    }

    /**
     * Builds a second activity after whatever the caller did to the first, and waits up to 30
     * seconds for the newest day candle to appear in it.
     */
    private fun newChartShowsDayBars() {
        val activity = Robolectric.buildActivity(LandscapeChartActivity::class.java).setup().get()
        val chartView = activity.findViewById<ChartView>(R.id.chart_view)
        val day = CandleRetrofit.create().getCandleDays(activity.currentItem.fullCode, 1).blockingFirst().first()
        MainHost.waitFor { chartView.getValueInfoIndexByTime(day.date, day.time) >= 0 }
    }
}
