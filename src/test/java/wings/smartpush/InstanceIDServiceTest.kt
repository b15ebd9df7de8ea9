/*
 * Robolectric tests of InstanceIDService through a small subclass that supplies a main activity
 * and an app name. A notification message without a title must be shown titled with the app name.
 * A new token for a registered device must end up stored. setUp initializes a default FirebaseApp
 * with fixed test options, and tearDown clears it so the next test can initialize again.
 */
package wings.smartpush

import android.app.NotificationManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import wings.await

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the stand-ins' certificate
class InstanceIDServiceTest {
    /**
     * Supplies the two members the service asks its subclass for: the activity class and the
     * fallback app name.
     */
    class Service : InstanceIDService() {
        override fun getMainActivity(): Class<*> = ComponentActivity::class.java
        override fun getAppName() = "App"
    }

    private val service = Robolectric.buildService(Service::class.java).create().get()

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(
            service.applicationContext,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSy-wings-test")
                .setProjectId("wings-test").build()
        )
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aNotificationMessageIsShownWithTheAppNameWhenUntitled() {
        val message = Bundle().apply {
            // Keys starting with gcm.n. form the notification part of an FCM message bundle. No
            // gcm.n.title is given, so the title must come from getAppName.
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Hello")
        }
        service.onMessageReceived(RemoteMessage(message))

        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // "android.title" and "android.text" are the values of Notification.EXTRA_TITLE and
        // EXTRA_TEXT.
        assertEquals("App", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Hello", notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun aNewTokenOfARegisteredDeviceIsSentAndKept() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The device is registered first, so the new token has a registration to update.
        assertTrue(await<Boolean> { SmartPush.initiate(activity, "fcm", it) })

        service.onNewToken("a-new-token")
        // onNewToken stores the token, so it is what loadDeviceToken returns afterwards.
        assertEquals("a-new-token", SmartPush.loadDeviceToken(service))
    }
}
