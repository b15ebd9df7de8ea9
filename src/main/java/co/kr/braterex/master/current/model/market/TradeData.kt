package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.other.AskBid
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.current.model.other.GBoard
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeData(
    // G 보드 여부
    @SerialName("gBoard")
    private val _gBoard: String?,
    // 거래 시간대
    @SerialName("tradingHours")
    private val _tradingHours: String?,
    // 전일 대비 값과 등락을 나타내는 값.
    @SerialName("change")
    val _change: String,
    // 전일 대비 값. 현재가 - 전일종가
    val changePrice: Double = 0.0,
    // 현재가. 해당 주식의 현재가
    val tradePrice: Double = 0.0,
    // 시가
    val openingPrice: Double = 0.0,
    // 고가
    val highPrice: Double = 0.0,
    // 저가
    val lowPrice: Double = 0.0,
    // 누적 거래량. 장 시작 이후 누적 거래량
    val accTradeVolume: Long = 0L,
    // 누적 거래대금. 장 시작이후 누적 거래대금
    val accTradePrice: Double = 0.0,
    @SerialName("tradeTime")
    private val _tradeTime: String?,
    val tradeVolume: Long,
    // 정적 VI 발동 여부값
    @SerialName("isVi")
    private val _isVi: Boolean?,
    // 종목의 종가 여부 값
    @SerialName("isClosing")
    private val _isClosing: Boolean?,
    // 매수매도 구분
    @SerialName("askBid")
    private val _askBid: String?,
    val board: String?,
    val session: String?,
    // 종목코드
    @SerialName("tickerSymbol")
    val _tickerSymbol: String?,
): RealTimeBaseData() {

    /**
     * A null or unrecognised code falls back to UNDEFINED instead of throwing, since valueOf
     * rejects unknown names.
     */
    val gBoard: GBoard
        get() = try {
            GBoard.valueOf(_gBoard ?: "")
        } catch (e: Exception) {
            GBoard.UNDEFINED
        }

    /**
     * An unrecognised change code maps to UNKNOWN, which prevClosingPrice then treats as not
     * rising.
     */
    val change: Change
        get() = try {
            Change.valueOf(_change)
        } catch (e: Exception) {
            Change.UNKNOWN
        }

    val tradeTime: String
        get() = _tradeTime ?: ""

    val askBid: AskBid
            get() = try {
                AskBid.valueOf(_askBid ?: "")
            } catch (e: Exception) {
                AskBid.UNDEFINED
            }

    /**
     * Ratio, not percent: 500 / 10,000 gives 0.05. A zero previous close yields 0.0 instead of
     * dividing by zero.
     */
    val changeRate: Double
        get() = if (prevClosingPrice != 0.0) changePrice / prevClosingPrice else 0.0

    /**
     * changePrice is treated as a magnitude and the sign comes from change: when rising, prevClose
     * = trade - change, otherwise trade + change. Example: trade 10,500 rising by 500 gives
     * 10,000; falling by 500 gives 11,000.
     */
    val prevClosingPrice: Double
        get() = if (change.isRise) tradePrice - changePrice else tradePrice + changePrice

    val tickerSymbol: String
        get() = _tickerSymbol ?: ""

    /**
     * Wraps this tick as a trade-data event for the market event stream.
     */
    override fun post(): StockMarketPost =
        StockMarketPost.ManagerDidReceiveTradeDataEvent(this)
}
