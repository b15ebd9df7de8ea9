/*
 * Search tests for Korean stock names. A keyword may mix full syllables and bare initial
 * consonants. The generated SQL narrows the rows, then choMatchingFilter checks each name in
 * Kotlin.
 */
package co.kr.braterex.master.master.database.search

import android.app.Application
import androidx.room.Room
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.master.database.MasterDatabase
import co.kr.braterex.master.read
import co.kr.braterex.master.stock
import co.kr.braterex.master.util.KoreanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoreaSearchQueryGeneratorTest {
    private val generator = KoreaSearchQueryGenerator()

    /**
     * Mirrors a caller. It flags which keyword letters are bare initials, passes the keyword's
     * initials only when at least one exists, runs the query, then filters and returns the names.
     */
    private fun search(dao: StockMasterDao, keyword: String): List<String> {
        val cho = KoreanUtils.toIsChoSungList(keyword)
        val query = generator.searchQuery(keyword, if (cho.any { it }) KoreanUtils.getKoreanInitialSound(keyword) else "", cho)
        return StockMasterDao.searchKoreaStocks(dao, query).read()!!
            .filter { generator.choMatchingFilter(it.koreanName!!, keyword, it.searchCho!!, cho) }.map { it.koreanName!! }
    }

    @Test
    fun searchByInitialsNameAndCode() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MasterDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.masterDao()
        // searchCho is filled in by hand because the search compares against it.
        listOf(stock("KR7005930003", "A005930", "삼성전자"), stock("KR7006400006", "A006400", "삼성SDI"),
            stock("KR7035720002", "A035720", "카카오"), stock("KR7069500007", "A069500", "KODEX 200"))
            .map { it.apply { searchCho = KoreanUtils.getKoreanInitialSound(koreanName!!) } }
            .let { dao.updateAllStockMaster(it).blockingAwait() }

        // Both names whose initials begin ㅅㅅ match, in the order the query returns them.
        assertEquals(listOf("삼성SDI", "삼성전자"), search(dao, "ㅅㅅ"))
        // A syllable followed by initials: the third initial ㅈ rules out the other ㅅㅅ name.
        assertEquals(listOf("삼성전자"), search(dao, "삼ㅅㅈ"))
        // Digits alone match the stock code.
        assertEquals(listOf("카카오"), search(dao, "035720"))
        // Hangul names first, then Latin (COLLATE LOCALIZED runs in the host's SQLite)
        assertEquals(listOf("삼성SDI", "삼성전자", "카카오", "KODEX 200"),
            StockMasterDao.getAllStocks(dao).read()!!.map { it.koreanName })
        db.close()
    }

    @Test
    fun positionalChecksStayInStepAfterEscapedWildcards() {
        // A literal % followed by an initial: position 1 is still checked against the name and
        // position 2 against the initials.
        val sql = generator.searchQuery("%ㅅ", "%ㅅ", listOf(false, true))
        assertTrue(sql, sql.contains("substr(koreanName, 1, 1) == '%'") && sql.contains("substr(searchCho, 2, 1) == 'ㅅ'"))
    }
}
