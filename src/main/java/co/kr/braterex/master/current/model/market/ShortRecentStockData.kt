/*
 * Adapts a RecentSecuritiesMany into an RST-tagged snapshot stock quote that can show either the
 * traded price or the expected price. When expectedTradePrice is positive, the expected change,
 * rate and direction are measured against prevClosingPrice. The getX(isExpected) methods let
 * callers switch between the two views. The public expected getters recompute from
 * signedExpectedChangePrice on each read. post() wraps the record in a ShortRecentStockData event,
 * and ConversionData exposes code and tradePrice.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.StreamType
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.retrofit.model.snapshot.RecentSecuritiesMany
import co.kr.braterex.master.util.ConversionData
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlin.math.abs

/**
 * 종목 최근 시세 요약 데이터.
 * 예상체결가가 있으면 예상 등락 정보를 함께 제공한다.
 */
class ShortRecentStockData(security: RecentSecuritiesMany)
    : RealTimeBaseData(
        security.code,
        ExchangeCountry.UNKNOWN,
        security.code,
        "RST",
        StreamType.SNAPSHOT,
        security.timestamp
), ConversionData {
    val changePrice: Double = security.changePrice
    val tradePrice: Double = security.tradePrice
    val expectedTradePrice: Double = security.expectedTradePrice
    val openingPrice: Double = security.openingPrice
    val highPrice: Double = security.highPrice
    val lowPrice: Double = security.lowPrice
    val globalAccTradeVolume: Long = security.globalAccTradeVolume
    val globalAccTradePrice: Double = security.globalAccTradePrice
    val isVi: Boolean = security.isVi
    val isTradingSuspended: Boolean = security.isTradingSuspended

    val change: Change = security.change

    private var _expectedChangePrice = 0.0
    /**
     * For example, prevClosingPrice 1000 and expectedTradePrice 970 give a signed value of -30,
     * which is reported as 30; the direction comes from expectedChange.
     */
    private val expectedChangePrice: Double
        get() = if (isExpected) abs(signedExpectedChangePrice) else 0.0

    private var _expectedChangeRate = 0.0
    private val expectedChangeRate: Double
        get() = if (isExpected) expectedChangePrice / prevClosingPrice else 0.0

    private var _expectedChange: Change = Change.UNKNOWN
    /**
     * The setter writes only _expectedChange. The getter ignores that field and derives the
     * direction from the sign of the expected price minus the previous close.
     */
    var expectedChange: Change
        get() = if (isExpected) Change.getChangeComparedZero(signedExpectedChangePrice) else Change.UNKNOWN
        set(value) {
            _expectedChange = value
        }

    /**
     * Every expected getter returns 0.0 or UNKNOWN while this is false.
     */
    val isExpected: Boolean = expectedTradePrice > 0.0

    /** 예상체결가 - 전일종가 */
    private val signedExpectedChangePrice: Double
        get() = expectedTradePrice - prevClosingPrice

    val changeRate: Double
        get() = changePrice / prevClosingPrice

    /**
     * For example, tradePrice 1000 and changePrice 20 give 1020 when falling and 980 otherwise.
     */
    val prevClosingPrice: Double
        get() = tradePrice - changePrice * if (change.isFall) -1 else 1

    /**
     * Passing true for a record whose isExpected is false returns the raw expectedTradePrice here,
     * while the other getX methods return 0.0 or UNKNOWN.
     */
    fun getTradePrice(isExpected: Boolean)
            = if (isExpected) expectedTradePrice else tradePrice

    fun getChange(isExpected: Boolean)
            = if (isExpected) expectedChange else change

    fun getChangePrice(isExpected: Boolean)
            = if (isExpected) expectedChangePrice else changePrice

    fun getChangeRate(isExpected: Boolean)
            = if (isExpected) expectedChangeRate else changeRate

    override fun post(): StockMarketPost = StockMarketPost.ManagerDidReceiveShortRecentStockDataEvent(this)

    /**
     * Runs after the property initializers above, so tradePrice, changePrice, change and
     * expectedTradePrice are already set when prevClosingPrice is read.
     */
    init {
        if (security.isExpected) {
            val expectedChangePrice = signedExpectedChangePrice
            _expectedChangePrice = abs(expectedChangePrice)
            // Reads the expectedChangePrice property, whose getter checks the class-level
            // isExpected rather than security.isExpected.
            _expectedChangeRate = this.expectedChangePrice / prevClosingPrice
            _expectedChange = Change.getChangeComparedZero(expectedChangePrice)
        } else {
            _expectedChangePrice = 0.0
            _expectedChangeRate = 0.0
            _expectedChange = Change.UNKNOWN
        }
    }

    // for ConversionData
    override val conversionCode: String
        get() = code

    /**
     * Conversion always uses the traded price, even when an expected price is present.
     */
    override val conversionPrice: Double
        get() = tradePrice
}
