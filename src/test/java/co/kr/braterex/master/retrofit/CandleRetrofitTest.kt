/*
 * Live calls to the candle API, covering paging of daily candles, other periods, and snapshots of
 * several stocks.
 */
package co.kr.braterex.master.retrofit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CandleRetrofitTest {
    private val api = CandleRetrofit.create()

    @Test
    fun candlesPageBackAndSnapshotsFollowTheRequestedCodes() {
        val days = api.getCandleDays("KR7005930003", 3).blockingFirst()
        assertEquals(3, days.size)
        // Newest first, with each close between the low and the high.
        assertTrue(days[0].date > days[1].date && days.all { it.bottom <= it.close && it.close <= it.top })
        // lastKey is the time of the oldest candle fetched, so the next page starts before it.
        val older = api.getCandleDays("KR7005930003", 2, lastKey = days.last().time).blockingFirst()
        assertTrue(older[0].date < days.last().date)
        // Passing the newest date as to returns the candle before it, the second of the first
        // page.
        assertEquals(days[1].date, api.getCandleDays("KR7005930003", 1, to = days[0].date).blockingFirst()[0].date)

        val minutes = api.getCandleMinutes(45, "KR7005930003", 2).blockingFirst()
        assertTrue(minutes[0].time > minutes[1].time)
        assertEquals(2, api.getCandleWeeks("KR7005930003", 2).blockingFirst().size)
        // the latest candles and the snapshot end at the same price (a minute may pass between the calls);
        // a whole page of months comes within the client's timeout
        assertEquals(days[0].close, api.getCandleMonths("KR7005930003", 100).blockingFirst()[0].close, days[0].close / 100)

        // Answers keep the order of the requested codes.
        val many = api.postRecentSecuritiesMany(listOf("A035720", "A005930")).blockingFirst()
        assertEquals(listOf("카카오", "삼성전자"), many.map { it.name })
        // The tolerance days[0].close / 100 is 1%, so for a close of 70,000 the two prices may
        // differ by up to 700.
        assertEquals(days[0].close, many[1].tradePrice, days[0].close / 100)
    }
}
