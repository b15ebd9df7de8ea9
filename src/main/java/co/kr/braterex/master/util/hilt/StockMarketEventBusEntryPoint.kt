/*
 * Lets code outside constructor injection obtain StockMarketEventBus from Hilt's singleton
 * component.
 */
package co.kr.braterex.master.util.hilt

import co.kr.braterex.master.util.rx.event.StockMarketEventBus
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StockMarketEventBusEntryPoint {
  val eventBus: StockMarketEventBus
}
