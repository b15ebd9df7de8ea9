package kr.co.braterex.gachinet2

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kr.co.braterex.gachinet2.presentations.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** A17: a live push becomes a notification whose tap leads MainActivity to the broadcast. */
@RunWith(RobolectricTestRunner::class)
class GCMListenerServiceTest {
    @Test
    fun livePushNotifiesWithTheTapExtras() {
        val service = Robolectric.buildService(GCMListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("gachinet@fcm").setData(mapOf(
            "title" to "방송 시작", "body" to URLEncoder.encode("무료 방송이 시작됐습니다 100%", "UTF-8"),
            "notiType" to "LiveFree", "masterId" to "streamer03")).build())
        AppHost.runUntil(5_000) { false }

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("무료 방송이 시작됐습니다 100%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("LiveFree", tap.getStringExtra("notiType"))
        assertEquals("streamer03", tap.getStringExtra("masterId"))
    }
}
