/*
 * Logs a paying viewer in, opens LiveActivity for room 501 with the service bound by hand, and
 * feeds the chat through the database the screen listens to. Three messages are pushed, two from
 * one user key and one from another, and the test waits until the chat list shows all three. A
 * BlockChat event must then store the blocked key in TwicePreferences for the room and leave only
 * the other viewer's line.
 */
package kr.co.braterex.twice.ui.live.chat

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import dagger.hilt.android.EntryPointAccessors
import kr.co.braterex.gachinet2.paying
import kr.co.braterex.twice.R
import kr.co.braterex.twice.hilt.TokenEntryPoint
import kr.co.braterex.twice.open.TwiceLogin
import kr.co.braterex.twice.ui.ScheduleInfo
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.live.service.LiveService
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** On the live screen: a logged-in viewer blocks another through the live API stand-in and the chat list drops that viewer's lines. */
@RunWith(RobolectricTestRunner::class)
class LiveChatFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    }

    @Test
    fun blockHidesTheBlockedViewersMessages() {
        // The token comes from the app's Hilt entry point, so the login fills the same Token
        // instance the app's components get.
        val token = EntryPointAccessors.fromApplication(app, TokenEntryPoint::class.java).token()
        var loggedIn = false
        paying("kim", "streamer01") {
            // The callback only raises the flag, ignoring the result, so any answer ends the wait;
            // waitFor gives up after 15 seconds.
            TwiceLogin.login(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), token, "apple-tree", 501, "T-KIM", "kim") { loggedIn = true }
            waitFor { loggedIn }
        }

        // User id 7 matches the id the paid login returns in TwiceLoginTest.
        val info = TwiceVideoInfo.TwiceLiveInfo(
            ScheduleInfo("Live", "https://media.example/live/room501/playlist.m3u8", "room501", "apple-tree", 501),
            emptyList(), UserInfo(7, "Kim", "kim", "", "PAID_USER", 7), emptyList(), emptyList()
        )
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        // As in LiveActivityTest, the binder is registered before the activity's setup binds to
        // LiveService.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LiveService::class.java),
            service.onBind(Intent(app, LiveService::class.java).putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, info))
        )
        val db = FirebaseDatabase.getInstance(Firebase.app("TwicePlayer")).reference
        // The room is marked started before the activity opens.
        db.child("schedules/room501/scheduleStatus").setValue("START")
        val activity = Robolectric.buildActivity(LiveActivity::class.java, Intent(app, LiveActivity::class.java).putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, info)).setup().get()
        idle()
        listOf("buy now", "cheap stocks").forEach {
            // push() makes a new child key each time, so the two lines from one user key are kept
            // apart.
            db.child("messages/room501").push().setValue(FirebaseChatData.United(body = it, nickname = "spammer", role = "FREE_USER", timestamp = System.currentTimeMillis(), userKey = "spammer-lee"))
        }
        db.child("messages/room501").push().setValue(FirebaseChatData.United(body = "hello", nickname = "park", role = "PAID_USER", timestamp = System.currentTimeMillis(), userKey = "park-park"))
        val list = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)
        // This waits until the list holds three rows; the assertion after it fails if that never
        // happened.
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)

        activity.rxEventBus.post(LiveChatEvent.BlockChat("spammer", "spammer-lee", "room501", 0L, false))
        // The block is saved asynchronously, so the test waits for the stored key before looking
        // at the list.
        waitFor { TwicePreferences.loadBlockedChat(app, "room501").contains("spammer-lee") }
        // One more idle lets the list drop the blocked rows after the save.
        idle()
        // Only the one message from the other user key remains.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
