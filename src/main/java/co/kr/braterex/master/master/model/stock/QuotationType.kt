/*
 * Names four kinds of quote. fromMaster yields only Index or Stock, chosen by the isIndex flag of
 * a StockMasterData, and throws IllegalArgumentException for any other Master.
 */
package co.kr.braterex.master.master.model.stock

import co.kr.braterex.master.master.model.Master
import co.kr.braterex.master.master.model.StockMasterData

enum class QuotationType {
    Stock, Index, Forex, Crix;

    companion object {
        @JvmStatic
        fun fromMaster(master : Master) : QuotationType
        {
            if (master !is StockMasterData)
                throw IllegalArgumentException("invalid master")

            return if (master.isIndex)
                Index
            else
                Stock
        }
    }
}
