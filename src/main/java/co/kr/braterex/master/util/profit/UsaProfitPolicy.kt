/*
 * Applies US rules: no tax, every master tax-free, conversion always needed, and fees computed per
 * side and floored to cents.
 */
package co.kr.braterex.master.util.profit

import co.kr.braterex.master.master.model.Master
import java.math.BigDecimal
import java.math.RoundingMode

object UsaProfitPolicy : ProfitPolicy {

  override fun calculateTax(buyQuantity: BigDecimal, tradePrice: BigDecimal): BigDecimal {
    return BigDecimal.ZERO
  }

  override fun calculateFee(
    buyQuantity: BigDecimal,
    buyPrice: BigDecimal,
    tradePrice: BigDecimal,
    feeRate: BigDecimal?
  ): BigDecimal {
    // Any non-null rate is applied; 10 × 12.345 × 0.001 = 0.12345 floors to 0.12 per side.
    return if (feeRate != null) {
      buyQuantity.multiply(buyPrice).multiply(feeRate).setScale(2, RoundingMode.FLOOR)
        .add(buyQuantity.multiply(tradePrice).multiply(feeRate).setScale(2, RoundingMode.FLOOR))
    } else BigDecimal.ZERO
  }

  override fun isTaxFree(master: Master): Boolean {
    return true
  }

  override fun needConversion(master: Master): Boolean {
    return true
  }
}
