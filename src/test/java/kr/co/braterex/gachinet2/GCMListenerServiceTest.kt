/*
 * Feeds messages straight to the push service's onMessageReceived and checks the notifications and
 * activities that follow. The first test follows one data message to its notification and tap
 * intent. The second mixes a message without data and two data messages, and follows the popup
 * activity through a singleTop relaunch.
 */
package kr.co.braterex.gachinet2

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import kr.co.braterex.gachinet2.presentations.MainActivity
import kr.co.braterex.gachinet2.presentations.smartpush.SmartPushActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** A live push becomes a notification whose tap leads MainActivity to the broadcast. */
@RunWith(RobolectricTestRunner::class)
class GCMListenerServiceTest {
    @Test
    fun livePushNotifiesWithTheTapExtras() {
        val service = Robolectric.buildService(GCMListenerService::class.java).create().get()
        // The body is URL-encoded, including its percent sign, so the text assertion also shows
        // that the service decodes it.
        service.onMessageReceived(RemoteMessage.Builder("gachinet@fcm").setData(mapOf(
            "title" to "방송 시작", "body" to URLEncoder.encode("무료 방송이 시작됐습니다 100%", "UTF-8"),
            "notiType" to "LiveFree", "masterId" to "streamer03")).build())
        // Idles the main looper for five seconds in case the notification is posted later.
        AppHost.runUntil(5_000) { false }

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("무료 방송이 시작됐습니다 100%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the content PendingIntent, the one a tap would deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("LiveFree", tap.getStringExtra("notiType"))
        assertEquals("streamer03", tap.getStringExtra("masterId"))
    }

    /** A message shows the popup, which a second one updates; one notification per message. */
    @Test
    fun pushShowsThePopupAndOneNotification() {
        val service = Robolectric.buildService(GCMListenerService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A message with only notification fields and no data map still yields exactly one
        // notification.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.body", "공지") }))
        assertEquals(1, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(RemoteMessage.Builder("gachinet@fcm").setData(mapOf("body" to "첫 알림")).build())
        // A data message starts the popup from the service, which has no activity task, hence the
        // new-task flag checked next.
        val first = shadowOf(service.application).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, first.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds and shows the popup with that intent so the second message finds it on screen.
        val popup = Robolectric.buildActivity(SmartPushActivity::class.java, first).setup()
        service.onMessageReceived(RemoteMessage.Builder("gachinet@fcm").setData(mapOf("body" to "둘째 알림")).build())
        // The manifest declares the popup singleTop, which is why the second start is delivered as
        // a new intent below.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, service.packageManager.getActivityInfo(first.component!!, 0).launchMode)
        popup.newIntent(shadowOf(service.application).nextStartedActivity) // singleTop: the shown popup gets it
        // Waits until the shown popup's own views display the second body, so the existing popup
        // is the one updated.
        assertTrue(AppHost.runUntil(5_000) { AppHost.texts(popup.get().binding.root).contains("둘째 알림") })
        // One notification for each of the three messages.
        assertEquals(3, shadowOf(manager).allNotifications.size)
    }
}
