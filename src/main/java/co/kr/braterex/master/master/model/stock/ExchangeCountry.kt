/*
 * Describes each exchange country: its name, currency, default decimal places, optional profit
 * policy and orderbook unit, whether indices and stocks are enabled, and quote delays in minutes.
 * The getDecimalPlace overloads choose how many fraction digits a price shows, from the quotation
 * type, the country and the price's size. getMaxDecimalPlace gives the upper bound of those
 * results.
 */
package co.kr.braterex.master.master.model.stock

import co.kr.braterex.master.util.KoreaStockOrderbookUnit
import co.kr.braterex.master.util.OrderbookUnit
import co.kr.braterex.master.util.UsaStockOrderbookUnit
import co.kr.braterex.master.util.profit.KoreaProfitPolicy
import co.kr.braterex.master.util.profit.ProfitPolicy
import co.kr.braterex.master.util.profit.UsaProfitPolicy

import java.math.BigDecimal
import kotlin.math.abs

/**
 * Only KOREA and USA supply a profit policy and an orderbook unit. Every other entry passes null,
 * so code reading either must handle null.
 */
enum class ExchangeCountry(
    val defaultDecimalPlace: Int,
    val countryName: String,
    val currency: String,
    val profitPolicy: ProfitPolicy?,
    val orderbookUnit: OrderbookUnit?,
    val isEnableIndex: Boolean,
    val isEnableStock: Boolean,
    /**
     *  지수 지연시간 (분 단위)
     *  음수면 지연시간 없거나 구독 안함
     **/
    val indexDelayMinutes: Int,
    /**
     *  종목 지연시간 (분 단위)
     *  즉시 변경되면 0분
     *  음수면 지연시간 없거나 구독 안함
     **/
    val stockDelayMinutes: Int
) {

    UNKNOWN(0, "", "",null,null, isEnableIndex = false, isEnableStock = false, -1,-1),
    KOREA(0, "", "원", KoreaProfitPolicy,KoreaStockOrderbookUnit(),isEnableIndex = true, isEnableStock = true,-1,-1),
    HONGKONG(3, "홍콩", "",null,null, isEnableIndex = true, isEnableStock = true,15,15),
    /**
     * SHANGHAI is the one entry whose index delay (0, real time) differs from its stock delay
     * (15).
     */
    SHANGHAI(3, "상해", "",null,null, isEnableIndex = true, isEnableStock = true,0,15), //실시간(0분), 15분 지연
    USA(2, "미국", "USD",UsaProfitPolicy,UsaStockOrderbookUnit(), isEnableIndex = true,  isEnableStock = true, 15,15),
    /**
     * Every entry from here down enables indices only, so its stock delay is -1.
     */
    BRITISH(2, "영국", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    FRANCE(2, "프랑스", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    GERMAN(2, "독일", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    BRAZIL(2, "브라질", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    HUNGARY(2, "헝가리", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    INDONESIA(2, "인도네시아", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    ITALY(2, "이탈리아", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    VIETNAM(2, "베트남", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    MALAYSIA(2, "말레이시아", "",null,null, isEnableIndex = true, isEnableStock = false, 15,-1),
    SINGAPORE(2, "싱가폴", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    RUSSIA(2, "러시아", "",null,null, isEnableIndex = true,  isEnableStock = false, 15,-1),
    JAPAN(2, "일본", "",null,null, isEnableIndex = true,  isEnableStock = false, 20,-1),
    TAIWAN(2, "대만", "",null,null, isEnableIndex = true, isEnableStock = false, 20,-1),
    ARGENTINA(2, "아르헨티나", "",null,null, isEnableIndex = true,  isEnableStock = false, 20,-1),
    INDIA(2, "인도", "",null,null, isEnableIndex = true, isEnableStock = false, 15,-1);

    /**
     * Indices always use 2 places. For a stock this returns the country default, e.g. 0 for KOREA
     * and 3 for HONGKONG.
     */
    fun getDefaultDecimalPlace(isIndex: Boolean): Int {
        return if (isIndex) 2 else defaultDecimalPlace
    }

    /**
     * The type is checked before the price, so an Index or Forex quote gets 2 even at 0.0. The
     * BigDecimal overload returns 0 for a zero price first.
     */
    fun getDecimalPlace(price: Double, type: QuotationType): Int =
        if (type == QuotationType.Index || type == QuotationType.Forex)
            2
        else
            getDecimalPlace(price)

    fun getDecimalPlace(price: Double): Int = if (price != 0.0)
        /**
         * abs lets a negative value count as small too: USA at -0.5 gives 4 and at 12.3 gives 2,
         * while HONGKONG at 12.3 gives 3.
         */
        if (this == USA && abs(price) < 1)
            4
        else
            defaultDecimalPlace
    else
        0

    fun getDecimalPlace(price: BigDecimal, type: QuotationType): Int =
        if (price.compareTo(BigDecimal.ZERO) == 0)
            0
        else if (type == QuotationType.Index || type == QuotationType.Forex)
            2
        else
            getDecimalPlace(price)

    /**
     * compareTo is used instead of equals so that 0, 0.0 and 0.00 all count as zero whatever their
     * scale.
     */
    fun getDecimalPlace(price: BigDecimal): Int =
        if (price.compareTo(BigDecimal.ZERO) == 0)
            0
        else if (this == USA && price.abs() < BigDecimal.ONE)
            4
        else
            defaultDecimalPlace

    /**
     * Profit figures ignore defaultDecimalPlace: a nonzero USA value gets 2 and every other
     * country gets 0. For example, HONGKONG gets 0 even though its prices use 3.
     */
    fun getProfitDecimalPlace(price: BigDecimal): Int =
        if (price.compareTo(BigDecimal.ZERO) == 0)
            0
        else if (this == USA)
            2
        else
            0

    /**
     * Upper bound matching getDecimalPlace: USA stocks reach 4 places, other stocks their
     * country's default places, and everything else 2.
     */
    fun getMaxDecimalPlace(type: QuotationType): Int =
        if (type == QuotationType.Stock)
            if (this == USA)
                4
            else
                defaultDecimalPlace
        else
            2
}
