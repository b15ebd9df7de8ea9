/*
 * Downloads the stock master into Room, checks the stored rows and market state, then checks how
 * the change test treats equal and newer states.
 */
package co.kr.braterex.master.master

import co.kr.braterex.master.awaitOnMain
import co.kr.braterex.master.read
import co.kr.braterex.master.master.model.MarketStateData
import co.kr.braterex.master.retrofit.Urls
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MasterDownloaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = EntryPointAccessors.fromApplication(app, MasterDownloader.MasterDatabaseEntryPoint::class.java)

    @Test
    fun downloadFillsTheDatabaseOnceAndSkipsAnUnchangedMaster() {
        // Runs the whole download, driving the main looper until it completes without error.
        MasterDownloader.download(app).test().awaitOnMain()

        val samsung = db.stockMasterDao().findByShortCode("A005930").read()!!
        // Rows keep their name and also store the name's initials for search.
        assertEquals("삼성전자", samsung.koreanName)
        assertEquals("ㅅㅅㅈㅈ", samsung.searchCho)
        // Index codes such as U001 must not land in the stock table.
        assertNull("index rows stay out", db.stockMasterDao().findByShortCode("U001").read())
        val state = db.marketStateDao().getByCountryName("KOREA").read()!!
        assertEquals(12, state.spotCount)

        // the stored state equals the server's: nothing to update; another timestamp: update
        MasterDownloader.isMarketStateChanged(app, state.copy(id = 9, count = 0)).test().awaitOnMain().assertValue(emptyList())
        // A changed id and count still compare equal, because equality uses only country and
        // timestamp; a timestamp one higher makes the state count as changed and return in the
        // list.
        val newer = state.copy(timestamp = state.timestamp!! + 1)
        MasterDownloader.isMarketStateChanged(app, newer).test().awaitOnMain().assertValue(listOf(newer))
    }

    @Test
    fun aDevModeDownloadReadsTheDevBucket() {
        try {
            // Mode 0 switches the hosts to the dev servers; the finally block restores -1 so other
            // tests see the production hosts again.
            Urls.updateRestMode(0)
            MasterDownloader.download(app).test().awaitOnMain()
        } finally {
            Urls.updateRestMode(-1)
        }
        assertEquals("삼성전자", db.stockMasterDao().findByShortCode("A005930").read()!!.koreanName)
    }
}
