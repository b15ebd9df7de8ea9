package kr.co.braterex.twice.open

import android.content.Intent
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicReference
import kr.co.braterex.twice.open.result.TwiceLiveResult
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

/** The open API's entries that log in (the app's Hilt Token), against stubs/data/twice. */
@RunWith(RobolectricTestRunner::class)
class TwiceTicketTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    private val activity = controller.get()
    private val failure = AtomicReference<Pair<Any, String>>()

    private fun started(): Intent? {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && failure.get() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun paidTicketOpensTheLiveScreenWithTheViewersRole() {
        controller.start().resume()
        Twice.live(activity, "apple-tree", 501, "T-KIM-PAID", "kim") { r, m -> failure.set(r to m) }
        val intent = started()!!
        assertEquals(LiveActivity::class.java.name, intent.component!!.className)
        val info = intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        assertEquals("PAID_USER", info.user.role)
        assertEquals("kim", info.user.userName)
        assertEquals(501L, info.schedule.scheduleId)
    }

    @Test
    fun ticketThatDidNotPayIsRefused() {
        controller.start().resume()
        Twice.live(activity, "apple-tree", 501, "T-LEE-FREE", "lee") { r, m -> failure.set(r to m) }
        assertNull(started())
        assertEquals(TwiceLiveResult.LiveNotAvailable, failure.get().first)
    }

    @Test
    fun idAndPasswordLoginOpensTheLiveScreen() {
        val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        controller.start().resume()
        Twice.live(activity, launcher, "apple-tree", "lee", "lee-pass", 502) { r, m -> failure.set(r to m) }
        val info = started()!!.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        assertEquals("FREE_USER", info.user.role)
        // lee is banned from chatting in 502, not from watching
        assertEquals(true, info.user.isBlockedChat)
    }

    @Test
    fun scheduleVodsOpenInStartOrder() {
        controller.start().resume()
        Twice.vod(activity, "apple-tree", 501, "T-KIM-PAID", "kim") { r, m -> failure.set(r to m) }
        val intent = started()!!
        assertEquals(TwiceVodActivity::class.java.name, intent.component!!.className)
        val list = intent.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!
        assertEquals(listOf("Morning market part 1", "Morning market part 2"), list.vodListInfo.map { it.title })
        assertEquals(501L, list.scheduleId)
    }

    @Test
    fun vodOfUnknownScheduleIsNotFound() {
        controller.start().resume()
        Twice.vod(activity, "apple-tree", 999, "T-KIM-PAID", "kim") { r, m -> failure.set(r to m) }
        assertNull(started())
        assertEquals(TwiceVodResult.VodNotFound, failure.get().first)
    }
}
