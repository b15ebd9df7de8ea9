/*
 * Uses a 0.0001 tick below a price of 1 and 0.01 otherwise, ignoring the market.
 */
package co.kr.braterex.master.util

import co.kr.braterex.master.master.model.stock.Market

class UsaStockOrderbookUnit : OrderbookUnit() {

  override fun getUnit(price: Double, market: Market): Double {
    return if (price < 1.0) 0.0001 else 0.01
  }
}
