/*
 * Builds the past catch history rows for an exploration stock item and recomputes their returns
 * against the item's current price. processPastCatchData must run first. It puts two summary rows
 * at indices 0 and 1, labelled first and best, then one row per capture date, or a single
 * empty-label row when there are none. updateDayHistoryRate then reads the rows from index 2 on
 * and writes its results into the two summary rows. processPastCatchData leaves catchDatePrice at
 * 0, so rows show 0.00 until a price is stored there.
 */
package kr.co.braterex.gachinet2.modules

import co.kr.braterex.master.master.model.stock.Market
import java.text.DecimalFormat
import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.controller.data.CaptureHistoryData

object ExplorationDataManager {

    /**
     * Holds one stock row, keeping numeric values beside preformatted strings and up, down or same
     * flags for display.
     */
    class ExplorationData {

        enum class Flag {
            UP, DOWN, SAME
        }

        var stockName: String = ""

        var currentPrice: Long = 0
        var gapRateValue: Float = 0f
        var market: Market = Market.UNKNOWN
        var shortCode: String = ""
        var added: Boolean = false
        var catchTime: String = ""

        var isFavorite: Boolean = false
        var outcome: Boolean = false
        var pmaesu: Long = 0
        var gubun: String = ""

        var pmaesuGap: Long = 0
        var pmaesuGapRate: Float = 0f

        var fullCode : String = ""
        var historyRequesting: Boolean = false
        var historyUpdated: Boolean = false

        var pmaesuString : String = "0"
        var currentPriceString : String = "0"
        var gapRateString : String = "0"
        var flag: Flag = Flag.SAME

        var pmaesuGapString : String = "0"
        var pmaesuGapRateString : String = "0"
        var pmaesuFlag: Flag = Flag.SAME

        var dayHistory: ArrayList<DayHistory> = arrayListOf()

        /**
         * catchDateRaw keeps the capture string as received, while catchDate holds the text shown.
         */
        class DayHistory {
            var catchDatePrice: Long = 0
            var gapRateValue: Float = 0f
            var position : String = ""
            var catchDateRaw : String =""
            var catchDate: String = ""
            var gapRateString: String = ""
        }

    }

    enum class ExplorationType {
        STAR,
        POWERHOUSE,
        FOREIGNER
    }

    fun processPastCatchData(item: ExplorationData, data: CaptureHistoryData) {
        item.added = data.icon
        if (data.capturedDateList?.isNotEmpty() == true) {

            var day1 = ExplorationData.DayHistory()
            day1.position = "!"
            day1.catchDate = GachinetApplication.instance.getString(R.string.text_exploration_child_first)
            item.dayHistory.add(day1)

            var day2 = ExplorationData.DayHistory()
            day2.position = "!"
            day2.catchDate = GachinetApplication.instance.getString(R.string.text_exploration_child_best)
            item.dayHistory.add(day2)

            // Positions count down from the list size
            var history = data.capturedDateList.count()

            // Three dates give positions 3, 2 and 1. The displayed date drops the first two
            // characters, so a string shorter than two throws.
            item.dayHistory.addAll(
                    data.capturedDateList.map({
                        var dayHistory = ExplorationData.DayHistory()
                        dayHistory.position = history.toString()
                        dayHistory.catchDateRaw = it
                        dayHistory.catchDate = it.substring(2)
                        history--
                        dayHistory
                    })
            )

        } else {
            // A null or empty date list yields one row with no position.
            var day1 = ExplorationData.DayHistory()
            day1.catchDate = GachinetApplication.instance.getString(R.string.text_exploration_child_empty)
            item.dayHistory.add(day1)
        }
    }


    /**
     * 이전 포착점 갭정보를 업데이트한다.
     */
    fun updateDayHistoryRate(item: ExplorationData) {

        var begin = 2

        // Starts at 2 to skip the summary rows; with only the empty row the range is empty.
        for (i in begin..item.dayHistory.size - 1) {

            var history = item.dayHistory[i];

            // A zero price would divide by zero, so the row shows 0.00 and leaves the summary rows
            // untouched.
            if (history.catchDatePrice == 0L) {
                history.gapRateString = "0.00"
                history.gapRateValue = 0f
                continue;
            }

            // Return since the catch, against the catch price: current 1000, catch 800 gives 25.00.
            history.gapRateValue = ((item.currentPrice - history.catchDatePrice).toFloat() / history.catchDatePrice * 100);
            history.gapRateString = PERCENT_FORMAT.format(history.gapRateValue);

            // Row 0 is overwritten by each priced row, so it ends up holding the last one in the
            // list.
            item.dayHistory[0].catchDatePrice = history.catchDatePrice
            item.dayHistory[0].gapRateValue = history.gapRateValue
            item.dayHistory[0].gapRateString = history.gapRateString

            // Row 1 takes the first priced row, then any row with a higher rate. Rates 5, 12 and 3
            // leave 12 in row 1 and 3 in row 0.
            if(! (item.dayHistory[1].gapRateString == "" || item.dayHistory[1].gapRateValue < history.gapRateValue) ) continue;

            item.dayHistory[1].catchDatePrice = history.catchDatePrice
            item.dayHistory[1].gapRateValue = history.gapRateValue
            item.dayHistory[1].gapRateString = history.gapRateString
        }
    }

    /**
     * Always two decimals: 25 formats as 25.00 and 0.5 as 0.50. PRICE_FORMAT groups thousands, so
     * 1234567 becomes 1,234,567.
     */
    val PERCENT_FORMAT = DecimalFormat("#0.00")
    val PRICE_FORMAT = DecimalFormat("###,###,###")

}
