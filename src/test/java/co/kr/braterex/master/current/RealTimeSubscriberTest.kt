/*
 * Live test of RealTimeSubscriber: a recent-stock subscription must first deliver a snapshot, then
 * a real-time push, to the screen's listener. The listener is a dynamic proxy that records the
 * first argument of every call, whatever the method.
 */
package co.kr.braterex.master.current

import co.kr.braterex.master.current.model.StreamType
import co.kr.braterex.master.current.model.market.RecentStockData
import co.kr.braterex.master.idleUntil
import co.kr.braterex.master.util.hilt.StockMarketEntryPoint
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Collects what the subscriber hands to a screen's listener. */
fun listener(received: MutableList<Any>) = Proxy.newProxyInstance(
    OnUpdateRealTimeDataListener::class.java.classLoader, arrayOf(OnUpdateRealTimeDataListener::class.java)
) { _, _, args -> received.add(args[0]); null } as OnUpdateRealTimeDataListener

@RunWith(RobolectricTestRunner::class)
class RealTimeSubscriberTest {
    @Test
    fun recentStockSnapshotThenPushesReachTheListener() {
        val app = RuntimeEnvironment.getApplication()
        // The shared connection manager obtained from Hilt is opened before subscribing and closed
        // at the end.
        val manager = EntryPointAccessors.fromApplication(app, StockMarketEntryPoint::class.java).manager
        manager.connect(true)
        val received = mutableListOf<Any>()
        val subscriber = RealTimeSubscriber(app).apply { isViewVisible = true; onResume(listener(received)) }
        subscriber.subscribeRecentStock(listOf("KR7005930003"))

        // Waits for at least two deliveries; only the first two are checked.
        assertTrue(idleUntil { received.size >= 2 })
        val (first, second) = received.map { it as RecentStockData }
        assertEquals("KR7005930003", first.code)
        assertEquals(StreamType.SNAPSHOT, first.streamType)
        // Positive snapshot prices show the snapshot arrived with its fields filled.
        assertTrue(first.tradePrice > 0 && first.prevClosingPrice > 0)
        assertEquals(StreamType.REALTIME, second.streamType)
        subscriber.onPause()
        manager.disconnect()
    }
}
