/*
 * Drives the broadcast overlay of MainActivity through MainHost, which starts the activity, logs
 * in and waits on the main looper. overlay() opens the overlay and waits until lives are listed.
 * It then empties Robolectric's queue of started activities, so later checks see only what the
 * taps start. The tests cover the order and uniqueness of the live list and the refusal dialog for
 * paid lives. They also check that a payer gets LiveActivity or TwiceVodActivity, the user carried
 * into a free live, and a retry after a failed VOD page.
 */
package kr.co.braterex.gachinet2.presentations.broadcast

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.ListVodBinding
import kr.co.braterex.gachinet2.paying
import kr.co.braterex.gachinet2.presentations.MainActivity
import kr.co.braterex.gachinet2.presentations.MainHost
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BroadcastFragmentTest {
    private fun overlay(main: MainActivity): BroadcastFragment {
        main.broadcastButtonAction()
        MainHost.idle()
        val overlay = main.supportFragmentManager.fragments.filterIsInstance<BroadcastFragment>().single()
        MainHost.waitFor { overlay.liveTabFragment.liveItemList.isNotEmpty() }
        // Empties the queue of started activities so that nextStartedActivity later returns only
        // activities started after this point.
        while (shadowOf(main).nextStartedActivity != null) continue
        return overlay
    }

    private fun tap(live: LiveTabFragment, free: Boolean) =
        live.requireView().findViewById<ListView>(R.id.liveListView).performItemClick(null, live.liveItemList.indexOfFirst { it.isFree == free }, 0)

    /**
     * Gives the message text of the latest dialog when it is an AlertDialog, or null otherwise.
     */
    private fun refusal() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun overlayListsLivesFreeFirstAndVodsAndLetsOnlyPayersIntoPaidLivesAndVods() {
        val main = MainHost.start()
        val overlay = overlay(main)
        val live = overlay.liveTabFragment
        // entry refreshes the tab twice (resume, then the end of the enter animation): each live is listed once
        overlay.updateCurrentTab()
        overlay.updateCurrentTab()
        MainHost.waitFor { live.liveItemList.isNotEmpty() }
        // Waits up to 1 s for more than two lives. Distinct ids show the double refresh listed
        // nothing twice, and matching the descending sort of the isFree values (true first) shows
        // free lives lead.
        AppHost.runUntil(1_000) { live.liveItemList.size > 2 }
        val ids = live.liveItemList.map { it.broadcastInfo.id }
        assertEquals(ids.distinct(), ids)
        assertEquals(live.liveItemList.map { it.isFree }.sortedDescending(), live.liveItemList.map { it.isFree })

        // a guest asks for a paid live: refused on the spot, no player
        tap(live, free = false)
        MainHost.idle()
        // The expected refusal message is matched exactly, as the app shows it.
        assertEquals("입장 권한이 없는 사용자입니다.", refusal())
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // a logged-in user who paid for its streamer gets a ticket the live API takes: the player opens
        MainHost.login(main)
        // Only inside this paying block does the logged-in user count as having paid for the
        // streamer, so both paid entries are checked within it.
        paying("tester01", "streamer01") {
            tap(overlay.liveTabFragment, free = false)
            MainHost.waitFor { shadowOf(main).nextStartedActivity?.component?.className == LiveActivity::class.java.name }

            overlay.requireView().findViewById<TabLayout>(R.id.broadcastTabLayout).getTabAt(1)!!.select()
            MainHost.idle()
            val vod = overlay.vodTabFragment.requireView().findViewById<ListView>(R.id.vodListView)
            MainHost.waitFor { vod.adapter.count > 0 }
            // the same user taps a recorded broadcast of the streamer paid for: its VOD ticket opens the VOD player
            val paid = (0 until vod.adapter.count).first { i ->
                DataBindingUtil.getBinding<ListVodBinding>(vod.adapter.getView(i, null, vod))!!.item!!.broadcastInfo.user.username == "streamer01"
            }
            vod.performItemClick(null, paid, 0)
            MainHost.waitFor { shadowOf(main).nextStartedActivity?.component?.className == TwiceVodActivity::class.java.name }
            // Starting the VOD player leaves the overlay visible behind it.
            assertTrue(overlay.isVisible)
        }
    }

    @Test
    fun loggedInUserWhoPaidForNothingEntersTheFreeLiveButNotThePaidOne() {
        val main = MainHost.start()
        MainHost.login(main)
        val live = overlay(main).liveTabFragment
        tap(live, free = false)
        MainHost.waitFor { refusal() == "입장 권한이 없는 사용자입니다." }

        // the free live's ticket (it pays for nothing) takes the user in under its own name
        tap(live, free = true)
        var started: Intent? = null
        // The intent is captured while waiting, since nextStartedActivity removes it from the
        // queue.
        MainHost.waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        val user = started!!.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!.user
        // The user comes from the TwiceLiveInfo extra that the live player is started with.
        assertEquals("tester01" to "FREE_USER", user.userName to user.role)
    }

    @Test
    fun vodTabAsksAgainAfterAFailedPage() {
        val overlay = overlay(MainHost.start())
        // the player's next page of recordings answers 503 (the stand-in's control request)
        OkHttpClient().newCall(
            Request.Builder().url("https://www.service.example/stand-in/fail")
                .post(FormBody.Builder().add("path", "api/v1/schedules").build()).build()
        ).execute().close()
        // The toast count is taken before the tab is selected, so the wait finishes only on a
        // toast shown after the failed page.
        val toasts = ShadowToast.shownToastCount()
        overlay.requireView().findViewById<TabLayout>(R.id.broadcastTabLayout).getTabAt(1)!!.select()
        MainHost.waitFor { ShadowToast.shownToastCount() > toasts }
        val vod = overlay.vodTabFragment.requireView().findViewById<ListView>(R.id.vodListView)
        assertEquals(0, vod.adapter.count)
        // the next scroll-end asks for the page again
        overlay.vodTabFragment.updateVodList(false)
        MainHost.waitFor { vod.adapter.count > 0 }
    }
}
