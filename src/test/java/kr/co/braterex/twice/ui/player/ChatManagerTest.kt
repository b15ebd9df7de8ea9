/*
 * Tests write schedule status, messages and blacklist entries straight into the Firebase database,
 * let ChatManager react on the main looper, and read what it publishes as LiveServiceEvents on a
 * private RxEventBus. setUp opens the database of the app named ChatManager.TWICE_PLAYER and
 * starts recording every event. shown() takes the most recent full chat list from those events.
 * Block, unblock and report are set up through TwicePreferences writes rather than server calls.
 * Each test uses its own room key, so their database paths never overlap.
 */
package kr.co.braterex.twice.ui.player

import android.app.Application
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize
import io.reactivex.disposables.CompositeDisposable
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.live.chat.LiveChatAdapter
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.vendor.Vendor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Live chat over the database stand-in, as the chat list shows it, and the rules that keep messages out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = RxEventBus()
    private val events = ArrayList<LiveServiceEvent>()
    private lateinit var db: FirebaseDatabase

    @Before
    fun setUp() {
        // Reuses the named app when it is already registered, because initializing the same name
        // twice throws. Firebase.app throws IllegalStateException when no app of that name exists,
        // and only then is the app created.
        db = Firebase.database(try { Firebase.app(ChatManager.TWICE_PLAYER) } catch (e: IllegalStateException) {
            Firebase.initialize(app, Vendor.getFirebaseOptions(app), ChatManager.TWICE_PLAYER)!!
        })
        // Every LiveServiceEvent posted on the bus is appended in order, so a test can check that
        // an event ever occurred and shown() can pick the latest list.
        bus.setEvent(LiveServiceEvent::class.java).subscribe { events += it }
    }

    /**
     * Database callbacks and ChatManager's reactions are queued on the main looper, which
     * Robolectric runs only when idled. That is why every write or send below is followed by
     * idle() before anything is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each ChatAllData event carries the whole list, so only the last one matters. This throws
     * NoSuchElementException if no list has been posted yet.
     */
    private fun shown(): List<ChatAdapterData> = events.filterIsInstance<LiveServiceEvent.ChatAllData>().last().data

    /** An anonymous viewer joins a running schedule's room. */
    private fun join(room: String, banWords: List<String> = emptyList()): ChatManager {
        // The status is written before the manager exists, so the schedule is already START when
        // it logs in.
        db.reference.child("schedules/$room/scheduleStatus").setValue("START")
        return ChatManager(app, bus, room, banWords).also {
            // An empty Token and a UserInfo with role ANONYMOUS make this an anonymous viewer. The
            // banWords list goes to the constructor and is what sendMessage is checked against.
            it.login(Token(), UserInfo(0, "guest", "guest", "", "ANONYMOUS", 3), CompositeDisposable())
            idle()
        }
    }

    private fun post(room: String, userKey: String, text: String, timestamp: Long) {
        // push() creates a child under a new unique key. That key later appears as the message's
        // ChatAdapterData.key, which is what a report is saved under.
        db.reference.child("messages/$room").push()
            .setValue(FirebaseChatData.United(body = text, nickname = userKey, role = "USER", timestamp = timestamp, userKey = userKey))
        idle()
    }

    @Test
    fun sentMessageShowsInTheList_blockHidesTheSender_reportHidesTheMessage() {
        val chat = join("t10")
        chat.sendMessage("hello")
        idle()
        val list = LiveChatAdapter(app, bus)
        // The adapter gets a copy of the list, so it never shares the event's list object.
        list.updateChatData(ArrayList(shown()))
        assertEquals(listOf("hello"), shown().map { it.text })
        assertEquals(1, list.itemCount)

        post("t10", "u-bad", "spam", 2000L)
        post("t10", "u-ok", "hi", 2000L)
        // what the block and report calls store once the server has accepted them
        TwicePreferences.saveBlockedChat(app, "t10", "u-bad", 1000L)
        TwicePreferences.saveReportedChat(app, "t10", shown().first { it.text == "hi" }.key)
        // Sending again makes the manager publish a fresh list, and that list applies the block
        // and report saved above.
        chat.sendMessage("again")
        idle()
        list.updateChatData(ArrayList(shown()))
        // The reported "hi" is gone from the list. The blocked sender's "spam" (timestamp 2000,
        // after the block at 1000) stays but is flagged. The adapter shows 2 of these 3 entries,
        // so it also leaves the flagged one out.
        assertEquals(listOf("hello", "spam", "again"), shown().map { it.text })
        assertTrue(shown().single { it.text == "spam" }.isBlockedChat)
        assertEquals(2, list.itemCount)
    }

    @Test
    fun unblockShowsWhatWasSentAfterIt() {
        join("unblock")
        TwicePreferences.saveBlockedChat(app, "unblock", "u-x", 1000L)
        TwicePreferences.saveUnblockChat(app, "unblock", "u-x", 3000L)
        post("unblock", "u-x", "while blocked", 2000L)
        post("unblock", "u-x", "after", 4000L)
        // The block is at 1000 and the unblock at 3000. The message at 2000 falls between them and
        // is flagged; the one at 4000 comes after the unblock and is not.
        assertEquals(listOf(true, false), shown().map { it.isBlockedChat })
    }

    @Test
    fun banWordAndRoleBlacklistStopTheMessage() {
        val chat = join("rules", listOf("scam"))
        // The text contains the ban word "scam", so the send is refused with SendChatBanWord.
        chat.sendMessage("a scam link")
        idle()
        assertTrue(events.contains(LiveServiceEvent.SendChatBanWord))
        // any blocked role also blocks anonymous viewers
        db.reference.child("blacklist_chats/rules").setValue(mapOf("FREE_USER" to true))
        idle()
        chat.sendMessage("hello")
        idle()
        assertTrue(events.contains(LiveServiceEvent.BlackListChat))
        // Nothing was written under messages/rules, so both the ban word and the blacklist stop
        // the write itself, not just its display.
        assertNull(read("messages/rules"))
    }

    @Test
    fun scheduleEndEndsTheChatAndLeavesTheRoom() {
        join("end")
        db.reference.child("schedules/end/scheduleStatus").setValue("END")
        idle()
        assertTrue(events.contains(LiveServiceEvent.End))
        // read returns null when nothing is stored at the path. isNullOrEmpty accepts that or an
        // empty map, so the test passes only if no viewer entry is left.
        assertTrue((read("viewers/end") as Map<*, *>?).isNullOrEmpty())
    }

    /**
     * The single-value callback is delivered during idle(). If onCancelled fires or no data
     * arrives, the result stays null.
     */
    private fun read(path: String): Any? {
        var value: Any? = null
        db.reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue() }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value
    }
}
