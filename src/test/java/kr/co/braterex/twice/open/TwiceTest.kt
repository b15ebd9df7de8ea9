/*
 * Calls each entry of Twice and TwiceJava from a bare AppCompatActivity. It checks either the
 * screen started, with its TwiceVideoInfo parcelled in the extras, or the failure reported.
 * started is the shared wait: it drives the main looper for up to 15 seconds and returns the first
 * intent the activity started. It returns null once a failure callback has filled failure or time
 * runs out. Success tests throw from their callback so that any reported failure shows up; failure
 * tests store it and assert on its first element.
 */
package kr.co.braterex.twice.open

import android.content.Intent
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicReference
import kr.co.braterex.gachinet2.paying
import kr.co.braterex.twice.open.result.TwiceLiveResult
import kr.co.braterex.twice.open.result.TwiceLiveResultJava
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The open API's entries against the stand-in servers (stubs/data/twice). */
@RunWith(RobolectricTestRunner::class)
class TwiceTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Holds the last (result, message) pair reported; once it is set, started stops polling.
     */
    private val failure = AtomicReference<Pair<Any, String>>()

    /** Runs the main looper until the activity starts a screen or the callback reports. */
    private fun started(): Intent? {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && failure.get() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            // Starts made for a result are kept apart from plain starts, so both lists are polled,
            // for-result first.
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        // Null means a failure was reported or nothing started within 15 seconds; the failure
        // tests assert this.
        return null
    }

    @Test
    fun nicknameEntersAsAnonymousViewer() {
        // A guest nickname with no ticket enters schedule 502; any reported failure throws and
        // fails the test.
        Twice.live(activity, "apple-tree", 502, "guest") { result, _ -> throw AssertionError(result.toString()) }
        val intent = started()!!
        assertEquals(LiveActivity::class.java.name, intent.component!!.className)
        // The live info travels as a parcelable extra under the key TWICE_LIVE_INFO.
        val info = intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        assertEquals("ANONYMOUS", info.user.role)
        assertEquals("https://media.example/live/room502/playlist.m3u8", info.schedule.streamingUrl)
        assertEquals(listOf("Hello", "Thanks"), info.macroData)
        assertEquals(listOf("spam"), info.banWord)
        // the PC-only popup is left out
        assertEquals(listOf(1), info.popupData.map { it.id })
    }

    @Test
    fun javaWrapperReportsBroadcastNotStarted() {
        // The Java wrapper takes a Long schedule id and reports its own result type. Schedule 503
        // is off air, so no screen starts.
        TwiceJava.live(activity, "apple-tree", 503L, "guest") { result, message -> failure.set(result to message) }
        assertNull(started())
        assertEquals(TwiceLiveResultJava.LiveNotStarted, failure.get().first)
    }

    @Test
    fun vodWithUrlOpensTheVodScreen() {
        // This entry takes no callback; the one-item list is built from the given title and URL.
        Twice.vodWithUrl(activity, "Replay", "https://media.example/vod/1.mp4")
        val info = started()!!.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!
        assertEquals(listOf("Replay" to "https://media.example/vod/1.mp4"), info.vodListInfo.map { it.title to it.url })
    }

    @Test
    fun legacyVodByIdThroughJavaWrapper() {
        TwiceJava.vodWithVodID(activity, "1001", "apple-tree") { result, message -> throw AssertionError("$result $message") }
        val intent = started()!!
        assertEquals(TwiceVodActivity::class.java.name, intent.component!!.className)
        // single() fails unless exactly one VOD is in the list.
        val vod = intent.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!.vodListInfo.single()
        assertEquals("Chart basics", vod.title)
        assertEquals("Analyst One", vod.analNick)
        // The expected URL is the file path followed by /playlist.m3u8.
        assertEquals("https://media.example/vod/1001.mp4/playlist.m3u8", vod.url)
    }

    @Test
    fun legacyRoomListsOnlyTheCompanysVods() {
        Twice.vodWithVodRoom(activity, "apple-tree", "r77") { result, message -> throw AssertionError("$result $message") }
        val vods = started()!!.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!.vodListInfo
        // Only the company's two VODs are listed, in this order.
        assertEquals(listOf("Chart basics", "Volume reading"), vods.map { it.title })
    }

    @Test
    fun paidTicketOpensTheLiveScreenWithTheViewersRole() {
        // started runs inside paying, so the screen is produced while that setup holds.
        val intent = paying("kim", "streamer01") {
            Twice.live(activity, "apple-tree", 501, "T-KIM", "kim") { r, m -> failure.set(r to m) }
            started()!!
        }
        assertEquals(LiveActivity::class.java.name, intent.component!!.className)
        val info = intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        assertEquals("PAID_USER", info.user.role)
        assertEquals("kim", info.user.userName)
        // The schedule id is carried as a Long.
        assertEquals(501L, info.schedule.scheduleId)
    }

    @Test
    fun ticketThatDidNotPayIsRefused() {
        // Outside paying, this ticket has not paid, so entry is refused with LiveNotAvailable and
        // no screen starts.
        Twice.live(activity, "apple-tree", 501, "T-LEE-FREE", "lee") { r, m -> failure.set(r to m) }
        assertNull(started())
        assertEquals(TwiceLiveResult.LiveNotAvailable, failure.get().first)
    }

    @Test
    fun idAndPasswordLoginOpensTheLiveScreen() {
        // The result callback is empty because only the start of the screen is checked.
        val launcher = activity.activityResultRegistry.register("live", ActivityResultContracts.StartActivityForResult()) {}
        Twice.live(activity, launcher, "apple-tree", "lee", "lee-pass", 502) { r, m -> failure.set(r to m) }
        val info = started()!!.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        // An ID and password login gives the free-user role.
        assertEquals("FREE_USER", info.user.role)
        // lee is banned from chatting in 502, not from watching
        assertEquals(true, info.user.isBlockedChat)
    }

    @Test
    fun scheduleVodsOpenInStartOrder() {
        val intent = paying("kim", "streamer01") {
            Twice.vod(activity, "apple-tree", 501, "T-KIM", "kim") { r, m -> failure.set(r to m) }
            started()!!
        }
        assertEquals(TwiceVodActivity::class.java.name, intent.component!!.className)
        val list = intent.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!
        // The schedule's VODs come back in start order.
        assertEquals(listOf("Morning market part 1", "Morning market part 2"), list.vodListInfo.map { it.title })
        // The list carries the schedule id it was built for.
        assertEquals(501L, list.scheduleId)
    }

    @Test
    fun vodOfUnknownScheduleIsNotFound() {
        // Schedule 999 is unknown, so the callback reports VodNotFound and no screen starts.
        Twice.vod(activity, "apple-tree", 999, "T-KIM", "kim") { r, m -> failure.set(r to m) }
        assertNull(started())
        assertEquals(TwiceVodResult.VodNotFound, failure.get().first)
    }
}
