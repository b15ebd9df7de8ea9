/*
 * Room access to the stock_market table, which holds one market-state row per exchange country and
 * is compared against the server state.
 */
package co.kr.braterex.master.master.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.kr.braterex.master.master.model.MarketStateData

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface MarketStateDao {
    @Query("select * from stock_market order by updateAt")
    fun getAll(): Single<List<MarketStateData>>

    /**
     * Completes empty, rather than failing, when no row matches.
     */
    @Query("select * from stock_market where exchangeCountry = :countryName limit 1")
    fun getByCountryName(countryName: String): Maybe<MarketStateData>

    /**
     * REPLACE makes this insert act as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(marketStateData: MarketStateData): Completable

    @Query("delete from stock_market")
    fun deleteAll(): Completable
}
