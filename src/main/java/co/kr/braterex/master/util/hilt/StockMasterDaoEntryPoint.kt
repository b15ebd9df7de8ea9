/*
 * Lets code outside constructor injection obtain StockMasterDao from Hilt's singleton component.
 */
package co.kr.braterex.master.util.hilt

import co.kr.braterex.master.master.dao.StockMasterDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StockMasterDaoEntryPoint {
  val stockMasterDao: StockMasterDao
}
