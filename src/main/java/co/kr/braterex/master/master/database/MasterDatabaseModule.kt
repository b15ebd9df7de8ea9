/*
 * Hilt bindings that create one Room database per application and hand out its two DAOs. Both DAO
 * providers take the database as a parameter, so Hilt builds the database first and every injected
 * DAO comes from that single instance.
 */
package co.kr.braterex.master.master.database

import android.content.Context
import androidx.room.Room
import co.kr.braterex.master.master.dao.MarketStateDao
import co.kr.braterex.master.master.dao.StockMasterDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MasterDatabaseModule {

    @Provides
    @Singleton
    fun provideMasterDatabase(@ApplicationContext context: Context): MasterDatabase {
        // Building from the application context keeps the singleton from holding a shorter-lived
        // context; no migrations are added to the builder.
        return Room.databaseBuilder(
            context,
            MasterDatabase::class.java,
            MasterDatabase.DATABASE_NAME
        ).build()
    }

    @Provides
    @Singleton
    fun provideMarketStateDao(masterDatabase: MasterDatabase): MarketStateDao {
        return masterDatabase.marketStateDao()
    }

    @Provides
    @Singleton
    fun provideStockMasterDao(masterDatabase: MasterDatabase): StockMasterDao {
        return masterDatabase.masterDao()
    }
}
