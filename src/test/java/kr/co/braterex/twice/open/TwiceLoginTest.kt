/*
 * Checks ticket login and the live entry checks of the open API against the live server data the
 * tests use, under a plain Application. await turns a callback call into a blocking one. It hands
 * the call a setter, then drives the main looper in 10 ms steps for up to 15 seconds until the
 * setter has run. The paid-ticket login runs inside paying, and the tests read the token state
 * afterwards.
 */
package kr.co.braterex.twice.open

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import java.util.concurrent.atomic.AtomicReference
import kr.co.braterex.gachinet2.paying
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.TwiceVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ticket login and the entry checks against the live API stand-in (stubs/data/twice/live.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwiceLoginTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Null marks "not yet answered", so a timeout returns null and the assertion that follows
     * fails on it.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val result = AtomicReference<T>()
        start { result.set(it) }
        val end = System.currentTimeMillis() + 15000
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Callbacks posted to the main thread run only when its looper is idled; the sleep
            // gives background work time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get()
    }

    @Test
    fun paidTicketLogsInForTheHour() {
        val token = Token()
        // The login result comes back through the last parameter, which await supplies.
        val result = paying("kim", "streamer01") { await { TwiceLogin.login(activity, token, "apple-tree", 501, "T-KIM", "kim", it) } }
        assertEquals(LoginResultUnited.Success(7, "Kim"), result)
        // the login time starts both the one-hour and the 24-hour window
        assertEquals(Token.ClassifyToLogin.LOGIN, token.classifyForLogin())
        assertTrue(token.accessToken.isNotBlank() && token.wmsToken.isNotBlank())
    }

    @Test
    fun liveBanKeepsOutButChatBanOnlyMutes() {
        // Two viewers of the same schedule differ: one is kept out by a live ban, the object
        // TwiceLiveBaned itself, checked by assertSame.
        val banned = await<TwiceVideoInfo> { cb -> TwiceStatus.videoInfo("apple-tree", 7, 502, "Park").subscribe(cb) }
        assertSame(TwiceVideoInfo.TwiceLiveBaned, banned)
        val muted = await<TwiceVideoInfo> { cb -> TwiceStatus.videoInfo("apple-tree", 7, 502, "Lee").subscribe(cb) }
        // The other viewer gets full live info and is only blocked from chatting.
        assertTrue((muted as TwiceVideoInfo.TwiceLiveInfo).user.isBlockedChat)
        assertEquals("room502", muted.schedule.chatRoomKey)
    }
}
