/*
 * Applies Korean rules to profit figures: a 0.23% tax on the trade amount floored to whole units,
 * fees floored to tens per side, ETF and ETN stocks tax-free, and no currency conversion.
 */
package co.kr.braterex.master.util.profit

import co.kr.braterex.master.master.model.Master
import co.kr.braterex.master.master.model.StockMasterData
import java.math.BigDecimal
import java.math.RoundingMode

object KoreaProfitPolicy : ProfitPolicy {
  const val TAX_RATE = 0.0023f
  const val TAX = "0.23"

  override fun calculateTax(buyQuantity: BigDecimal, tradePrice: BigDecimal): BigDecimal {
    // Building the BigDecimal from TAX_RATE's text keeps 0.0023 exact; 10 × 15000 × 0.0023 = 345.
    return buyQuantity.multiply(tradePrice)
      .multiply(BigDecimal(TAX_RATE.toString()))
      .setScale(0, RoundingMode.FLOOR)
  }

  override fun calculateFee(
    buyQuantity: BigDecimal,
    buyPrice: BigDecimal,
    tradePrice: BigDecimal,
    feeRate: BigDecimal?
  ): BigDecimal {
    return if (feeRate != null && feeRate.compareTo(BigDecimal.ZERO) > 0) {
      // Buy and trade sides are floored to a multiple of 10 separately: 10 × 15000 × 0.00015 =
      // 22.5 becomes 20 per side. A null, zero or negative rate gives 0.
      buyQuantity.multiply(buyPrice).multiply(feeRate).setScale(-1, RoundingMode.FLOOR)
        .add(buyQuantity.multiply(tradePrice).multiply(feeRate).setScale(-1, RoundingMode.FLOOR))
    } else BigDecimal.ZERO
  }

  override fun isTaxFree(master: Master): Boolean {
    if (master is StockMasterData) {
      if (master.isEtfStock() || master.isEtnStock()) {
        return true
      }
    }
    return false
  }

  override fun needConversion(master: Master): Boolean {
    return false
  }
}
