/*
 * Checks LiveService on its own. Bound with live info, it points its player at the stream. Start
 * commands from showWindow and closeWindow put it in the foreground with a window attached, then
 * detach that window. Without live info in the bind intent, it posts IntentDataEmpty on its event
 * bus.
 */
package kr.co.braterex.twice.ui.live.service

import android.content.Intent
import android.os.Looper
import kr.co.braterex.twice.ui.ScheduleInfo
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val info = TwiceVideoInfo.TwiceLiveInfo(
        ScheduleInfo("Closing bell", "https://media.example/live/room502/playlist.m3u8", "room502", "apple-tree", 502),
        listOf("spam"), UserInfo(0, "guest", "guest", "", "ANONYMOUS", 7), emptyList(), emptyList()
    )

    @Test
    fun boundWithTheLiveInfoItPlaysAndRunsOnAsWindowOrAudio() {
        val intent = Intent(app, LiveService::class.java).putExtra("TWICE_LIVE_INFO", info)
        val controller = Robolectric.buildService(LiveService::class.java, intent).create()
        val service = controller.get()
        // The binder hands back the service instance itself.
        assertSame(service, (service.onBind(intent) as LiveService.TwiceLiveServiceBinder).service)
        // The player's media item is the stream URL with a wmsAuthSign query parameter added.
        assertEquals(
            "https://media.example/live/room502/playlist.m3u8?wmsAuthSign=",
            service.exoPlayer.player.currentMediaItem!!.localConfiguration!!.uri.toString()
        )

        // showWindow only sends a start intent; Robolectric records it and the test delivers it by
        // hand with start id 1.
        LiveService.showWindow(app)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        assertTrue(LiveService.isStartService())
        // Showing the window puts the service in the foreground with notification id 123.
        assertEquals(123, shadowOf(service).lastForegroundNotificationId)
        // The window has a parent while it is shown.
        assertNotNull(service.window.parent)

        LiveService.closeWindow(app)
        // closeWindow's intent is delivered the same way, with start id 2, and detaches the
        // window.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertNull(service.window.parent)
        controller.destroy()
        // The started flag is cleared once the service is destroyed.
        assertFalse(LiveService.isStartService())
    }

    @Test
    fun bindingWithoutLiveInfoIsReported() {
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        // The test observer subscribes before onBind, so the event is not missed.
        val events = service.rxEventBus.setEvent(LiveServiceEvent::class.java).test()
        service.onBind(Intent(app, LiveService::class.java))
        // The event is delivered only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        events.assertValue(LiveServiceEvent.IntentDataEmpty)
    }
}
