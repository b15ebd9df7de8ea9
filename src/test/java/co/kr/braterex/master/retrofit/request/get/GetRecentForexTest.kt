/*
 * Live request for recent forex rates, and their conversion to ShortForexData.
 */
package co.kr.braterex.master.retrofit.request.get

import co.kr.braterex.master.current.command.CommandType
import co.kr.braterex.master.current.model.market.ShortForexData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetRecentForexTest {
    @Test
    fun recentForexBecomesShortForexData() {
        // Codes are joined by commas, and the answers come back in the same order.
        val forex = GetRecentForex("FRX.KRWUSD,FRX.KRWJPY").send().blockingFirst()
        assertEquals(listOf("FRX.KRWUSD", "FRX.KRWJPY"), forex.map { it.code })
        val short = ShortForexData(forex[0])
        assertEquals(CommandType.SHORT_FOREX, CommandType.find(short.type))
        assertTrue(short.tradePrice > 1000)
        // changePrice holds a size and the fall flag its sign. A base of 1,310 against a previous
        // close of 1,320 is a fall with changePrice 10, and -10 equals the difference.
        assertEquals(short.basePrice - short.prevClosingPrice, if (short.change.isFall) -short.changePrice else short.changePrice, 1e-6)
    }
}
