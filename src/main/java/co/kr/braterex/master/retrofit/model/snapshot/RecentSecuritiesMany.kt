package co.kr.braterex.master.retrofit.model.snapshot

import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.model.stock.Market
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys "market" and "change" land in the raw string fields, and the typed values
 * are derived on each read.
 */
@Serializable
data class RecentSecuritiesMany(
    val isExpected: Boolean,                                /*	현재가가 예상 체결가인 경우 true */
    val changePrice: Double,                                /*	전일 대비 */
    val code: String,                                       /*	종목 코드   */
    val shortCode: String = "",                             /*  종목 shortCode */
    val timestamp: Long,                                    /*	타임스탬프  */
    val openingPrice: Double,                               /*	시가 */
    val tradePrice: Double,                                 /*	종가    */
    val isTradingSuspended: Boolean,                        /*  거래 정지 */
    val highPrice: Double,                                  /*	고가    */
    val name: String,                                       /*	종목명 */
    @SerialName("market")   val _market: String = "",                              /*	거래소 구분 */
    val expectedTradePrice: Double,                         /*	예상 체결가    */
    @SerialName("change")  val _change: String,                                    /*	등락 구분    */
    val isVi: Boolean,                                      /*  변동성 완화 */
    val prevClosingPrice: Double = 0.0,                     /*	전일 종가 */
    val globalAccTradeVolume: Long,                         /*	누적 거래량   */
    val globalAccTradePrice: Double,                        /*	누적 거래대금 */
    val lowPrice: Double,                                   /*	저가    */
    val isIndex: Boolean,                                   /* 지수 여부 */
    val upperLimitPrice: Double? = 0.0,                     /* 상한가 */
    val lowerLimitPrice: Double? = 0.0,                     /* 하한가 */
    val high52wPrice: Double? = 0.0,                        /* 52주 최고 */
    val high52wDate: String? = "",                          /* 52주 최고일 */
    val low52wPrice: Double? = 0.0,                          /* 52주 최저가 */
    val low52wDate: String? = ""                            /* 52주 최저일 */
) {
    // Any name that doesn't match a Market constant, including the empty default, falls back to
    // Market.UNKNOWN, so the property never throws. The match is case-sensitive.
    val market: Market   get() = try { Market.valueOf(_market) }    catch (e: Exception) { Market.UNKNOWN }
    // Same rule as market: an unmatched or empty change string maps to Change.UNKNOWN. This lets
    // unexpected server values pass through instead of failing the whole snapshot.
    val change: Change   get() = try { Change.valueOf(_change) }    catch (e: Exception) { Change.UNKNOWN }
    // Percent change against the previous close, e.g. changePrice 150 with prevClosingPrice 3000
    // gives 5.0. prevClosingPrice defaults to 0.0 when absent, which makes the result Infinity or
    // NaN instead of throwing.
    val gapFloat: Float  get() = (changePrice/prevClosingPrice*100).toFloat()
}
