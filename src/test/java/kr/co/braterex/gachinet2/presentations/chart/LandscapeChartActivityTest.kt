package kr.co.braterex.gachinet2.presentations.chart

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
}
