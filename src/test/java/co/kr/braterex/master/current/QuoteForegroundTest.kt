/*
 * Tests the shared QuoteForeground state and its listener list under Robolectric. The first test
 * registers a RealTimeSubscriber, makes the process foreground by setting up an activity, and
 * waits for a quote to arrive. It then pauses and stops the activity and checks that nothing more
 * arrives once the background grace has run out. The second test checks that a listener removing
 * itself during its own foreground callback still lets the next listener be told. Each test clears
 * the flag first because the object keeps its state between tests.
 */
package co.kr.braterex.master.current

import android.app.Activity
import co.kr.braterex.master.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuoteForegroundTest {
    @Test
    fun quotesFlowInTheForegroundAndStopAfterTheBackgroundGrace() {
        QuoteForeground.foreground = false // the object outlives the apps of earlier tests
        // The listener built from this list records every callback; the assertions only ask
        // whether anything arrived, never what it was.
        val received = mutableListOf<Any>()
        val subscriber = RealTimeSubscriber(RuntimeEnvironment.getApplication()).apply { isViewVisible = true }
        subscriber.onResume(listener(received))
        subscriber.subscribeRecentStock(listOf("KR7000660001"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        assertTrue(QuoteForeground.isForeground())
        assertTrue("connected on resume", idleUntil { received.isNotEmpty() })
        activity.pause().stop()
        assertTrue(QuoteForeground.isBackground())
        // The 4.5 s sleep lets the background grace pass in real time. The 500 ms idle then runs
        // whatever the main looper queued meanwhile, and the clear drops anything delivered before
        // the disconnect.
        Thread.sleep(4_500)
        idleUntil(500) { false }
        received.clear()
        assertFalse("disconnected 4 s later", idleUntil(3_000) { received.isNotEmpty() })
    }

    @Test
    fun aListenerThatLeavesOnItsCallDoesNotKeepTheOthersFromTheirs() {
        QuoteForeground.foreground = false
        val told = mutableListOf<String>()
        // Builds a listener that records its name and, when leaves is true, unregisters itself
        // from inside onBecameForeground, while dispatch is still going on.
        fun foregroundListener(name: String, leaves: Boolean) = object : QuoteForeground.OnForegroundListener {
            override fun onBecameForeground() {
                told += name
                if (leaves) QuoteForeground.removeForegroundListener(this)
            }
            override fun onBecameBackground() {}
        }
        val stays = foregroundListener("stays", false)
        QuoteForeground.addForegroundListener(foregroundListener("leaves", true))
        QuoteForeground.addForegroundListener(stays)
        // Setting up an activity makes the process foreground, so both listeners are called in the
        // order they were added.
        Robolectric.buildActivity(Activity::class.java).setup()
        // stays is unregistered so that it does not remain in the shared object for later tests.
        QuoteForeground.removeForegroundListener(stays)
        assertEquals(listOf("leaves", "stays"), told)
    }
}
