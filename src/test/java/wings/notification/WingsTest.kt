/*
 * Robolectric tests of the Wings notification helpers, with results read back through the shadow
 * NotificationManager. Plain text becomes a big-text notification on the default channel, and a
 * big-picture message keeps its picture and summary. A profile image URI becomes the large icon.
 * The last test sends from a worker thread and keeps idling the main looper until that thread
 * ends, so any work handed to the main thread can run meanwhile.
 */
package wings.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    @Test
    fun sendForJavaWithoutAPictureSendsBigText() {
        // FLAG_IMMUTABLE is given because newer Android versions require a PendingIntent to state
        // whether it is mutable.
        val intent = PendingIntent.getActivity(context, 1, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // The picture argument is null, so the text goes out in big-text style.
        Wings.sendForJava(context, "Title", "A long message", intent, null, null)

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(Wings.Options.DEFAULT_CHANNEL_ID, notification.channelId)
        assertEquals("A long message", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(intent, notification.contentIntent)
        // send created the default channel, which did not exist yet.
        assertNotNull(manager.getNotificationChannel(Wings.Options.DEFAULT_CHANNEL_ID))
    }

    @Test
    fun bigPictureDataIsSentWithItsPictureUnderItsOwnId() {
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Wings.send(context, Wings.wingsData("First", "text"))
        Wings.send(context, Wings.wingsData("Second", "text").toBigPicture(picture) { summaryText = "summary" })

        val sent = shadowOf(manager).allNotifications
        assertEquals(2, sent.size)
        // The second send is found under id 2 while two notifications exist. Each send therefore
        // got its own id instead of replacing the first.
        val notification = shadowOf(manager).getNotification(2)
        assertEquals("summary", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
    }

    @Test
    fun theProfilePictureIsTheLargeIcon() {
        val profile = File(context.cacheDir, "profile.png")
        // A real 8 by 8 PNG is written with javax.imageio, which is available on the test JVM, so
        // the profile loader has a decodable file.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", profile)
        val intent = PendingIntent.getActivity(context, 1, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // Messages arrive on a worker thread, where the picture is loaded.
        val worker = Thread { Wings.sendForJava(context, "Title", "text", intent, Uri.fromFile(profile).toString(), null) }
        worker.start()
        // The worker may hand work to the main thread, which runs only while the looper is idled,
        // so the loop keeps idling until the worker finishes.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val notification = shadowOf(manager).allNotifications.single()
        assertNotNull(notification.getLargeIcon())
        // The profile image is used only as the large icon; no big picture is attached.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE))
    }
}
