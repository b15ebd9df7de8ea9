/*
 * Exposes StockMarketDataManager from the Hilt singleton graph to code that cannot use constructor
 * injection, with a static helper for Java callers.
 */
package co.kr.braterex.master.util.hilt

import android.app.Activity
import co.kr.braterex.master.current.StockMarketDataManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StockMarketEntryPoint {
  val manager: StockMarketDataManager

  companion object {
    @JvmStatic
    fun getManager(activity: Activity): StockMarketDataManager {
      // Uses the application context because the entry point is installed in SingletonComponent.
      val applicationContext = activity.applicationContext
      // Resolves through the application-level component rather than any activity component, so
      // the application must be set up for Hilt.
      return EntryPointAccessors.fromApplication(
        applicationContext,
        StockMarketEntryPoint::class.java
      ).manager
    }
  }
}
