/*
 * Holds one real-time Vi record, with nullable trigger and reopening times, and turns it into a
 * market event when posted.
 */
package co.kr.braterex.master.current.model.market

import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.Serializable

@Serializable
data class ViData(
    val triggeredTime: String?,
    val reOpeningTime: String?,
    val viSignal: String,
    val viType: String
): RealTimeBaseData() {

    /**
     * Passes this same instance to ManagerDidReceiveViDataEvent and returns that event.
     */
    override fun post(): StockMarketPost {
        return StockMarketPost.ManagerDidReceiveViDataEvent(this)
    }
}
