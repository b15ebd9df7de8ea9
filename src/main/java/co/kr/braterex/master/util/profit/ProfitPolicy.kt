/*
 * Defines per-country tax, fee, tax-exemption and conversion rules for profit calculation;
 * getByMaster picks the policy from a StockMasterData's exchange country and returns null for any
 * other Master.
 */
package co.kr.braterex.master.util.profit

import co.kr.braterex.master.master.model.Master
import co.kr.braterex.master.master.model.StockMasterData
import java.math.BigDecimal

interface ProfitPolicy {
  fun calculateTax(buyQuantity: BigDecimal, tradePrice: BigDecimal): BigDecimal

  fun calculateFee(
    buyQuantity: BigDecimal,
    buyPrice: BigDecimal,
    tradePrice: BigDecimal,
    feeRate: BigDecimal?
  ): BigDecimal

  fun isTaxFree(master: Master): Boolean

  fun needConversion(master: Master): Boolean

  companion object {
    fun getByMaster(master: Master): ProfitPolicy? {
      return when (master) {
        is StockMasterData -> master.exchangeCountry.profitPolicy
        else -> null
      }
    }
  }
}
