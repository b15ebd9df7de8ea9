/*
 * Models a real-time index quote that deserializes with raw string fields kept private, exposes
 * them through getters that parse into enums with fallback values, and derives previous close and
 * change rate from trade price, change price and direction; post wraps the quote in an index-data
 * event.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.current.model.other.GBoard
import co.kr.braterex.master.current.model.other.RegularHoursStatus
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 data class IndexData (
  val tickerSymbol: String,
  @SerialName("gBoard") private val _gBoard: String?,
  @SerialName("tradingHours") private val _tradingHours: String?,
  @SerialName("change") val _change: String,
  val changePrice: Double = 0.0,
  val tradePrice: Double = 0.0,
  val openingPrice: Double = 0.0,
  val highPrice: Double = 0.0,
  val lowPrice: Double = 0.0,
  val accTradeVolume: Long = 0,
  val accTradePrice: Double = 0.0,
  val tradeDate: String,
  val tradeTime: String,
  @SerialName("regularHoursStatus") private val _regularHoursStatus: String?
) : RealTimeBaseData() {

  /**
   * 장 구분
   */
  val gBoard: GBoard
    get() {
      return try {
        // A null value becomes an empty name that valueOf rejects, so missing or unknown boards
        // fall to UNDEFINED.
        GBoard.valueOf(_gBoard ?: "")
      } catch (e: Exception) {
        GBoard.UNDEFINED
      }
    }

  /**
   * 전일 대비
   */
  val change: Change
    get() {
      return try {
        Change.valueOf(_change)
      } catch (e: Exception) {
        Change.UNKNOWN
      }
    }

  /**
   * 장 운영 시간
   */
  val tradingHours: String
    get() {
      return _tradingHours ?: ""
    }

  /**
   * 장 상태
   */
  val regularHoursStatus: RegularHoursStatus
    get() {
      return try {
        RegularHoursStatus.findType(_regularHoursStatus)
      } catch (e: Exception) {
        RegularHoursStatus.UNDEFINED
      }
    }

  /**
   * 등락률
   */
  val changeRate: Double
    get() {
      return if (prevClosingPrice == 0.0) {
        0.0
      } else {
        // The result is a ratio, not a percent: a change of 10 on a previous close of 100 gives
        // 0.1.
        changePrice / prevClosingPrice
      }
    }

  /**
   * 전일 종가
   */
  val prevClosingPrice: Double
    get() {
      return when (change) {
        Change.UPPER_LIMIT, Change.RISE -> {
          // changePrice is used as an unsigned amount: a rise of 5 to 105 gives a previous close
          // of 100.
          tradePrice - changePrice
        }
        Change.LOWER_LIMIT, Change.FALL -> {
          // A fall of 5 to 95 gives a previous close of 100.
          tradePrice + changePrice
        }
        else -> {
          // Other directions assume no change.
          tradePrice
        }
      }
    }

  override fun post(): StockMarketPost {
    return StockMarketPost.ManagerDidReceiveIndexDataEvent(this)
  }
}
