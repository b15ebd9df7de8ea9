/*
 * A single Robolectric test that loads a two-video list into TwiceVodActivityViewModel and
 * VodPlayerListAdapter. It runs the ViewModel's chat clock on a TestScheduler, then loads one
 * schedule's chat through VodChatManager. Finally it checks which messages the adapter shows at
 * given playback positions. The Rx scheduler handlers are replaced globally for the clock part and
 * reset in tearDown, so later tests get the default schedulers again.
 */
package kr.co.braterex.twice.ui.vod

import android.app.Application
import android.os.Looper
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.player.VodChatManager
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import kr.co.braterex.twice.vendor.Vendor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VOD list, the speed of the chat clock, and the chat (read from the database stand-in) replayed up to a position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwiceVodActivityViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = RxEventBus()
    private val viewModel = TwiceVodActivityViewModel()
    private val adapter = VodPlayerListAdapter(app, bus, viewModel)

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun listSpeedAndChatReplayAtAPosition() {
        // Reuses the app named "TwicePlayer" if it already exists, because initializing the same
        // name twice throws.
        val firebase = try { Firebase.app("TwicePlayer") } catch (e: IllegalStateException) {
            Firebase.initialize(app, Vendor.getFirebaseOptions(app), "TwicePlayer")!!
        }
        // The first video spans 1000 to 9000. Against that, 500 is before its start, 1500 and 4000
        // fall inside it, and 9500 belongs to part two.
        listOf(500L to "before", 1500L to "first", 4000L to "later", 9500L to "part two").forEach { (ts, text) ->
            Firebase.database(firebase).reference.child("messages/77").push()
                .setValue(FirebaseChatData.United(body = text, nickname = "kim", role = "USER", timestamp = ts))
        }
        // The schedule id 77 matches the messages/77 path the chat is read from.
        viewModel.setVodData(listOf(
            TwiceVodViewData("https://vod.example/1.mp4", "kim", "part 1", "2026-12-01", startTimestamp = 1000L, endTimestamp = 9000L),
            TwiceVodViewData("https://vod.example/2.mp4", "kim", "part 2", "", startTimestamp = 9000L, endTimestamp = 20000L)
        ), 77L)
        adapter.setVodData(viewModel.vodData, 0)
        assertEquals(2, adapter.itemCount)

        // at speed 2 the chat clock counts two seconds of video per second
        val clock = TestScheduler()
        // Computation work now waits on the TestScheduler, so the clock moves only when advanced.
        // IO and main-thread work run at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel.speed.value = 2f
        viewModel.startVodChat(1000L)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Starting at 1000, one second at speed 2 adds 2000 ms of video, giving 3000.
        assertEquals(3000L, viewModel.currentPosition.value)
        viewModel.stopVodChat()

        // the schedule's chat, read once; the list shows what the first video had sent by then
        bus.setEvent(VodServiceEvent.ChatAllData::class.java).subscribe { viewModel.chatDataList = it.data }
        VodChatManager(app, bus, "77").login(Token(), CompositeDisposable())
        shadowOf(Looper.getMainLooper()).idle()
        // All four messages are loaded, including those outside the first video.
        assertEquals(4, viewModel.chatDataList.size)
        // With the chat view on, the adapter counts chat items instead of the two videos.
        viewModel.isVodChatUi.value = true
        adapter.setChatData(viewModel.getCurrentChatData(viewModel.currentPosition.value!!))
        // At 3000, only the message at 1500 is shown. The one at 500 is left out although it is
        // earlier, and it lies before the first video's start of 1000. The one at 4000 is not due
        // yet.
        assertEquals(listOf("first"), viewModel.getCurrentChatData(3000L).map { it.text })
        assertEquals(1, adapter.itemCount)
        adapter.setChatData(viewModel.getCurrentChatData(5000L))
        // At 5000 the message at 4000 is added, so two items are shown.
        assertEquals(2, adapter.itemCount)
    }
}
