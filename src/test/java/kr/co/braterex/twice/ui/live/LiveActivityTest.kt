/*
 * Opens LiveActivity under Robolectric with a live info parcel and checks how it reacts to a kick,
 * locking, rotation, announcements and a restart. launch() builds the parcel from a schedule id
 * and a popup list, and creates a LiveService. It registers the service's binder for that parcel
 * so that binding reaches it, and marks the room as started in the chat database before setting up
 * the activity. The tests then drive the screen with clicks, touches, configuration changes and
 * lifecycle steps, idling the main looper between steps.
 */
package kr.co.braterex.twice.ui.live

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import kr.co.braterex.twice.R
import kr.co.braterex.twice.net.data.wownet.SummarySubData
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.open.TwicePlayerStateResponse
import kr.co.braterex.twice.ui.PopupData
import kr.co.braterex.twice.ui.ScheduleInfo
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.dialog.AnnounceDialogFragment
import kr.co.braterex.twice.ui.live.service.LiveService
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The popup has id 1, the id under which TwicePreferences later stores how long it stays
     * hidden.
     */
    private val notice = PopupData(
        1, SummarySubData.PopupData.Type.TEXT, "Notice", "Market opens at 9.", "", "", null, "DAILY", "2026-12-01", "2026-12-01"
    )

    /** Opens the live screen; its binding reaches a LiveService given the same live info. */
    private fun launch(scheduleId: Long = 502, popups: List<PopupData> = emptyList()): ActivityController<LiveActivity> {
        // The schedule id is built into the playlist path and the room name, so the database key
        // written below names the same room.
        val info = TwiceVideoInfo.TwiceLiveInfo(
            ScheduleInfo("Live", "https://media.example/live/room$scheduleId/playlist.m3u8", "room$scheduleId", "apple-tree", scheduleId),
            emptyList(), UserInfo(0, "guest", "guest", "", "ANONYMOUS", 7), popups, listOf("Hello")
        )
        // Robolectric hands this binder to any bindService call for LiveService, so the activity
        // talks to a service that was given the same live info.
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LiveService::class.java),
            service.onBind(Intent(app, LiveService::class.java).putExtra("TWICE_LIVE_INFO", info))
        )
        // the broadcaster's side marks the room live in the chat database
        FirebaseDatabase.getInstance(Firebase.app("TwicePlayer")).reference
            .child("schedules/room$scheduleId/scheduleStatus").setValue("START")
        return Robolectric.buildActivity(
            LiveActivity::class.java, Intent(app, LiveActivity::class.java).putExtra("TWICE_LIVE_INFO", info)
        ).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun kickFromTheChatEndsTheScreenWithItsResultCode() {
        val activity = launch().get()
        activity.rxEventBus.post(LiveServiceEvent.Kick)
        idle()
        assertTrue(activity.isFinishing)
        // The activity's result code is mapped back to a TwicePlayerState to check that it stands
        // for KICK.
        assertEquals(TwicePlayerState.KICK, TwicePlayerStateResponse.getState(shadowOf(activity).resultCode))
    }

    @Test
    fun lockCoversTheScreenUntilUnlocked() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.live_lock).performClick()
        idle()
        val cover = activity.findViewById<View>(R.id.liveLockedView)
        assertEquals(View.VISIBLE, cover.visibility)
        activity.findViewById<View>(R.id.liveLockedButton).performClick()
        idle()
        assertEquals(View.GONE, cover.visibility)
    }

    @Test
    fun turnedToLandscapeTheScreenKeepsThePlayerTheControllerAndTheChat() {
        val controller = launch()
        val activity = controller.get()
        activity.findViewById<View>(R.id.live_rotation).performClick()
        idle()
        // The rotation button is pressed first. The landscape qualifier and configurationChange
        // then deliver the new configuration to the controller.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        idle()
        assertTrue(activity.findViewById<View>(R.id.twice_live_player).isShown)
        val chat = activity.findViewById<View>(R.id.chatViewFrame)
        assertTrue(chat.findViewById<View>(R.id.chatRecyclerView).isShown)
        // a finger on 채팅 (the chat panel lies on the controller's right half)
        val button = activity.findViewById<View>(R.id.live_chat)
        assertTrue(button.isShown)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // The touch goes through the decor view rather than performClick, so a view lying over the
        // button would take it first, as with a real finger. The tap is at the button's centre.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0)
            )
        }
        idle()
        assertEquals(View.INVISIBLE, chat.visibility)
    }

    @Test
    fun announceHiddenForADayIsNotShownAgain() {
        val controller = launch(popups = listOf(notice))
        idle()
        // back leaves it open, and a rebuilt screen shows it again
        (controller.get().supportFragmentManager.findFragmentByTag("twiceAnnounceDialog") as AnnounceDialogFragment).dialog!!.onBackPressed()
        idle()
        controller.recreate()
        idle()
        val announce = controller.get().supportFragmentManager.findFragmentByTag("twiceAnnounceDialog") as AnnounceDialogFragment
        val button = announce.dialog!!.findViewById<Button>(R.id.visibleButton)
        // The dialog is white, so white text would not be seen on it.
        assertNotEquals(Color.WHITE, button.currentTextColor) // the dialog is white
        button.performClick()
        // Tapping the button stores a time for popup 1 that is later than now, and the
        // announcement stays hidden until then.
        assertTrue(TwicePreferences.loadAnnounceVisibility(app, 1) > System.currentTimeMillis())
        // A second launch in the same test reads that stored time, so no announce fragment is
        // added.
        val again = launch(popups = listOf(notice)).get()
        idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("twiceAnnounceDialog"))
    }

    @Test
    fun comingBackToAnEndedBroadcastClosesTheScreen() {
        // the live API has 503 off air (the chat still shows it live): the check on restart asks
        // for that schedule by its id
        val controller = launch(scheduleId = 503).pause().stop().restart()
        val end = System.currentTimeMillis() + 15000
        while (!controller.get().isFinishing && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertEquals(TwicePlayerState.PLAYER_FINISH.value, shadowOf(controller.get()).resultCode)
    }
}
