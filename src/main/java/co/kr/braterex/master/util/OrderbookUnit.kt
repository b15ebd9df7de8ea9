/*
 * Rounds a price down to a multiple of the tick size a subclass supplies.
 */
package co.kr.braterex.master.util

import co.kr.braterex.master.master.model.stock.Market

abstract class OrderbookUnit {

  abstract fun getUnit(price: Double, market: Market): Double

  fun match(price: Double, market: Market): Double {
    // The remainder is dropped, so 12345 with a unit of 50 gives 12345 - 45 = 12300.
    return price - price % getUnit(price, market)
  }
}
