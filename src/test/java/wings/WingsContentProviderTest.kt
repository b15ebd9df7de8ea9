/*
 * One Robolectric test that starts WingsContentProvider and checks that starting it registered the
 * default notification channel with the expected name and high importance.
 */
package wings

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wings.notification.Wings

@RunWith(RobolectricTestRunner::class)
class WingsContentProviderTest {
    @Test
    fun startingTheProviderCreatesTheDefaultChannel() {
        // Robolectric does not start the manifest's providers with the app; this starts it as Android does.
        Robolectric.setupContentProvider(WingsContentProvider::class.java)

        val channel = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            .getNotificationChannel(Wings.Options.DEFAULT_CHANNEL_ID)
        // If the channel was not created, getNotificationChannel returns null and this line fails
        // with a NullPointerException rather than an assertion message.
        assertEquals(Wings.Options.DEFAULT_CHANNEL_NAME, channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
