/*
 * Gives Korean stock tick sizes by price band, from 1 below 1000 up to 1000 at 500000 and above.
 */
package co.kr.braterex.master.util

import co.kr.braterex.master.master.model.stock.Market

class KoreaStockOrderbookUnit : OrderbookUnit() {

  override fun getUnit(price: Double, market: Market): Double {
    val unit: Int = when {
      price < 1000.0 -> 1
      price < 5000.0 -> 5
      price < 10000.0 -> 10
      price < 50000.0 -> 50
      // From 50000 up, KOSDAQ stays at 100; 120000 gives 100 there but 500 on other markets.
      market == Market.KOSDAQ || price < 100000.0 -> 100
      price < 500000.0 -> 500
      else -> 1000
    }
    return unit.toDouble()
  }
}
