/*
 * Room database holding the market state and stock master tables at schema version 1, with
 * AssetType columns mapped by MasterDatabaseConverter; MasterDatabaseModule opens it under
 * DATABASE_NAME and exposes both DAOs.
 */
package co.kr.braterex.master.master.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import co.kr.braterex.master.master.dao.MarketStateDao
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.master.model.*

@Database(
    entities = [
        MarketStateData::class,
        StockMasterData::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(MasterDatabaseConverter::class)
abstract class MasterDatabase : RoomDatabase() {
    abstract fun marketStateDao(): MarketStateDao
    abstract fun masterDao(): StockMasterDao

    companion object{
        const val DATABASE_NAME = "master"
    }
}
