/*
 * Room access to the stockmaster table, used for a bulk upsert, for the per-exchange
 * delist-then-delete steps of a master refresh, for lookups by short code, and for search through
 * raw SQL. The String overloads wrap the text in SimpleSQLiteQuery without bind arguments and pass
 * it to the RawQuery method.
 */
package co.kr.braterex.master.master.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.kr.braterex.master.master.database.search.KoreaSearchQueryGenerator
import co.kr.braterex.master.master.model.SimpleStockMaster
import co.kr.braterex.master.master.model.StockMasterData

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface StockMasterDao {
    @RawQuery()
    fun searchKoreaStocks(query: SupportSQLiteQuery): Maybe<List<SimpleStockMaster>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllStockMaster(stockMasters: List<StockMasterData>): Completable

    @Query("update stockmaster set isDelisted = true where exchangeCountry=:exchangeCountry")
    fun delistAllStocksInExchange(exchangeCountry: String): Completable

    @Query("delete from stockmaster where exchangeCountry=:exchangeCountry and isDelisted = true")
    fun deleteAllDelistedStocks(exchangeCountry: String): Completable

    @Query("select * from stockmaster where shortCode = :shortCode limit 1")
    fun findByShortCode(shortCode: String): Maybe<StockMasterData>

    /**
     * Matches shortCode anywhere inside the stored code. With limit 1 and no order by, which of
     * several matches is returned is not fixed.
     */
    @Query("select * from stockmaster where shortCode like '%'||:shortCode||'%' limit 1")
    fun findByShortCodeLike(shortCode: String): Maybe<StockMasterData>

    @Query("select * from stockmaster order by shortCode limit 1")
    fun firstStock(): Maybe<StockMasterData>

    companion object {
        // A String does not fit the member method's SupportSQLiteQuery parameter, so this call
        // goes to the extension function below.
        fun searchKoreaStocks(dao: StockMasterDao, query: String): Maybe<List<SimpleStockMaster>> {
            return dao.searchKoreaStocks(query)
        }

        fun getAllStocks(dao: StockMasterDao): Maybe<List<SimpleStockMaster>> {
            return dao.searchKoreaStocks(KoreaSearchQueryGenerator().showAllListQuery())
        }
    }
}

fun StockMasterDao.searchKoreaStocks(query: String): Maybe<List<SimpleStockMaster>> {
    return this.searchKoreaStocks(SimpleSQLiteQuery(query))
}
