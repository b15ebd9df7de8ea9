/*
 * Room test on an in-memory master database. It writes one stock, finds it by exact and partial
 * short code, and checks the rise colour resource.
 */
package co.kr.braterex.master.master.dao

import android.app.Application
import androidx.room.Room
import co.kr.braterex.master.R
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.database.MasterDatabase
import co.kr.braterex.master.master.database.MasterDatabase_Impl
import co.kr.braterex.master.stock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StockMasterDaoTest {
    @Test
    fun insertAndFindByShortCode() {
        // Main-thread queries are allowed here, so blocking calls need no scheduler.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MasterDatabase::class.java)
            .allowMainThreadQueries().build()
        assert(db is MasterDatabase_Impl)
        val dao = db.masterDao()
        dao.updateAllStockMaster(listOf(stock("KR7005930003", "A005930", "삼성전자"))).blockingAwait()

        assertEquals("KR7005930003", dao.findByShortCode("A005930").blockingGet()!!._code)
        // The like query finds the row from the digits alone, without the leading letter.
        assertEquals("A005930", dao.findByShortCodeLike("005930").blockingGet()!!._shortCode)
        // the master module's R: rise colours come from the app's resources
        assertNotEquals(0, RuntimeEnvironment.getApplication().getColor(Change.RISE.mainColorResId))
        assertEquals(R.color.rise, Change.RISE.mainColorResId)
        db.close()
    }
}
