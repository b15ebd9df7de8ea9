/*
 * Robolectric tests of SmartPush calls that reach a push server over TLS: registration, token
 * updates and channel subscriptions. Each call answers through a callback, and await turns that
 * into a value while pumping the main looper. setUp builds an activity and a default FirebaseApp
 * with fixed test options. tearDown clears the Firebase instances so each test can initialize
 * again.
 */
package wings.smartpush

import androidx.activity.ComponentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import wings.await
import wings.preference.WingsPreference

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the stand-ins' certificate
class SmartPushTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(
            activity.applicationContext,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSy-wings-test")
                .setProjectId("wings-test").build()
        )
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * Registers with the "fcm" type and returns the success flag the callback delivered.
     */
    private fun initiate() = await<Boolean> { SmartPush.initiate(activity, "fcm", it) }

    @Test
    fun initiateRegistersTheDeviceAndKeepsItsSerial() {
        assertTrue(initiate())
        val serial = SmartPush.loadDeviceIdentifier(activity)
        assertTrue(serial.isNotBlank())
        assertTrue(SmartPush.loadDeviceToken(activity).isNotBlank())
        // A second start with the same token keeps the registration.
        assertTrue(initiate())
        assertEquals(serial, SmartPush.loadDeviceIdentifier(activity))
    }

    @Test
    fun channelsAreClearedSubscribedListedAndUnsubscribed() {
        assertTrue(initiate())
        // Clearing first makes the listed channels exactly those subscribed in this test.
        assertTrue(await { SmartPush.clearChannels(activity, it) })
        assertTrue(await { SmartPush.subscribeChannels(activity, listOf("00", "A7"), it) })
        // The list comes back in the order subscribed, "00" then "A7".
        assertEquals(listOf("00", "A7"), await<List<String>> { done -> SmartPush.getChannelList(activity) { _, list -> done(list) } })
        assertTrue(await { SmartPush.unsubscribeChannel(activity, "A7", it) })
        // Unsubscribing a channel that is no longer subscribed reports false.
        assertFalse(await { SmartPush.unsubscribeChannel(activity, "A7", it) })
        assertEquals(listOf("00"), await<List<String>> { done -> SmartPush.getChannelList(activity) { _, list -> done(list) } })
    }

    @Test
    fun aChangedTokenIsSentAsAnUpdate() {
        assertTrue(initiate())
        // Overwriting the stored token makes the next initiate see a token different from the
        // stored one. That initiate must replace it.
        WingsPreference(activity).token = "an-older-token"
        assertTrue(initiate())
        assertTrue(SmartPush.loadDeviceToken(activity) != "an-older-token")
    }

    @Test
    fun anUnknownDeviceCannotSubscribe() {
        // No initiate is run, and the stored identifier names no registered device, so both calls
        // report false.
        WingsPreference(activity).deviceIdentifier = "no-such-serial"
        assertFalse(await { SmartPush.subscribeChannels(activity, listOf("00"), it) })
        assertFalse(await { SmartPush.clearChannels(activity, it) })
    }
}
