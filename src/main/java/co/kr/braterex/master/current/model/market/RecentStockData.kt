/*
 * Holds one real-time stock quote for a ticker, decoded with kotlinx.serialization. Raw JSON
 * fields are kept in underscore-named properties and exposed through computed getters that are
 * re-evaluated on each access. Unknown or missing enum names become fallback constants, and
 * missing numbers become NaN, an empty string or false. The OrExpected getters switch to
 * expected-match values while isExpected is true. post wraps the instance in a StockMarketPost
 * event.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.current.model.other.GBoard
import co.kr.braterex.master.current.model.other.RegularHoursStatus
import co.kr.braterex.master.current.model.other.Session
import co.kr.braterex.master.util.ConversionData
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the JSON, while the non-defaulted nullable fields must
 * still appear, even if only as null.
 */
@Serializable
data class RecentStockData(
    val tickerSymbol: String,
    @SerialName("gBoard")
    private val _gBoard: String?,
    @SerialName("tradingHours")
    private val _tradingHours: String?,
    @SerialName("change")
    val _change: String,
    val tradePrice: Double = 0.0,
    val openingPrice: Double = 0.0,
    val highPrice: Double = 0.0,
    val lowPrice: Double = 0.0,
    val accTradeVolume: Long = 0,
    val accTradePrice: Double = 0.0,
    @SerialName("tradeDate")
    private val _tradeDate: String?,
    @SerialName("tradeTime")
    private val _tradeTime: String?,
    val isExpected: Boolean,
    val expectedTradePrice: Double,
    val expectedTradeVolume: Long,
    val tradeVolume: Long,
    @SerialName("isVi")
    private val _isVi: Boolean?,
    val isTradingSuspended: Boolean,
    val isClosing: Boolean?,
    val askBid: String?,
    val board: String?,
    @SerialName("session")
    private val _session: String?,
    val globalAccTradeVolume: Long,
    val globalAccTradePrice: Double,
    val standardPrice: Double,
    val prevClosingPrice: Double,
    val accAskVolume: Long,
    val accBidVolume: Long,
    val changePrice: Double = 0.0,
    val changeRate: Double,
    @SerialName("expectedChange")
    val _expectedChange: String?,
    val expectedChangePrice: Double,
    val expectedChangeRate: Double,
    @SerialName("riseViTriggerPrice")
    val _riseViTriggerPrice: Double?,
    @SerialName("fallViTriggerPrice")
    val _fallViTriggerPrice: Double?,
    @SerialName("regularHoursStatus")
    private val _regularHoursStatus: String?,
    @SerialName("preMarketTradePrice")
    private val _preMarketTradePrice: Double?,
    @SerialName("afterHoursTradePrice")
    private val _afterHoursTradePrice: Double?,
) : RealTimeBaseData(), ConversionData {
    // A null raw value becomes an empty string, which valueOf rejects, so both null and
    // unrecognized names give GBoard.UNDEFINED.
    val gBoard: GBoard
        get() = try {
            GBoard.valueOf(_gBoard ?: "")
        } catch (e: Exception){
            GBoard.UNDEFINED
        }
    // _change is non-null, but any name that is not a Change constant, such as a lowercase
    // variant, is caught and mapped to UNKNOWN.
    val change: Change
        get() = try {
            Change.valueOf(_change)
        } catch (e: Exception){
            Change.UNKNOWN
        }
    // A null session is tried as the name UNDEFINED, and the catch returns Session.UNDEFINED for
    // any name valueOf rejects.
    val session: Session
        get() = try {
            Session.valueOf(_session?:"UNDEFINED")
        }catch (e: Exception){
            Session.UNDEFINED
        }
    // A null expected change goes through valueOf as UNKNOWN, and any unmatched name also lands on
    // Change.UNKNOWN.
    val expectedChange: Change
        get() = try {
            Change.valueOf(_expectedChange?:"UNKNOWN")
        }catch (e: Exception){
            Change.UNKNOWN
        }
    // Any exception thrown by findType, for whatever raw value it receives, is turned into
    // UNDEFINED.
    val regularHoursStatus: RegularHoursStatus
        get() = try {
            RegularHoursStatus.findType(_regularHoursStatus)
        }catch (e: Exception){
            RegularHoursStatus.UNDEFINED
        }
    // A missing date or time is exposed as an empty string, never null.
    val tradeDate: String
        get() = _tradeDate?: ""
    val tradeTime: String
        get() = _tradeTime?: ""
    val isVi: Boolean
        get() = _isVi?: false
    // 값이 없으면 NaN
    val riseViTriggerPrice: Double
        get() = _riseViTriggerPrice?:Double.NaN
    // NaN propagates through arithmetic and fails every comparison, so callers must test with
    // isNaN.
    val fallViTriggerPrice: Double
        get() = _fallViTriggerPrice?:Double.NaN
    // 프리마켓, 애프터마켓 거래 가격 (값이 없으면 NaN)
    val preMarketTradePrice: Double
        get() = _preMarketTradePrice?:Double.NaN
    // Same NaN rule as preMarketTradePrice.
    val afterHoursTradePrice: Double
        get() = _afterHoursTradePrice?:Double.NaN

    // isExpected 이면 예상 체결 값을 사용
    val tradePriceOrExpected: Double
        get() = if(isExpected) expectedTradePrice else tradePrice
    // Expected and actual values are never mixed; each pair is chosen by the same isExpected flag.
    val changePriceOrExpected: Double
        get() = if(isExpected) expectedChangePrice else changePrice
    val changeOrExpected: Change
        get() = if(isExpected) expectedChange else change
    val changeRateOrExpected: Double
        get() =  if(isExpected) expectedChangeRate else changeRate

    // Returns the inherited code property for ConversionData.
    override val conversionCode: String
        get() = code
    // Always the actual tradePrice, ignoring isExpected.
    override val conversionPrice: Double
        get() = tradePrice

    // Each call creates a new event object carrying this quote.
    override fun post() : StockMarketPost {
        return StockMarketPost.ManagerDidReceiveRecentStockDataEvent(this)
    }
    // Percentage gap from the previous close: changePrice 500 and prevClosingPrice 10000 give 5.0.
    // With a zero previous close, Double division yields Infinity or NaN rather than throwing.
    val gapFloat: Float
        get() = (changePrice / prevClosingPrice * 100).toFloat()
}
