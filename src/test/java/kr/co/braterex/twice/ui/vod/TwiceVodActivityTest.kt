/*
 * Robolectric tests that start TwiceVodActivity with a two-video list in its intent and bind it to
 * a VodService created directly. They then inspect the service's player, the activity's ViewModel
 * and the window. launch() registers the service's binder before the activity is built, so the
 * activity's bindService connects to this same instance. Idling the main looper then delivers the
 * connection. The tests drive the screen by posting events on the activity's bus or by dispatching
 * touches through the decor view.
 */
package kr.co.braterex.twice.ui.vod

import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.service.VodService
import kr.co.braterex.twice.util.rx.event.SelectVodListItem
import kr.co.braterex.twice.util.rx.event.VodSettingEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TwiceVodActivity with its bound VodService lists the videos, plays the one picked, changes the speed, volume and brightness. */
@RunWith(RobolectricTestRunner::class)
class TwiceVodActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The two videos adjoin: the first ends at 9000, exactly where the second starts.
     */
    private val vods = listOf(
        TwiceVodViewData("https://vod.example/1.mp4", "kim", "part 1", "2026-12-01", startTimestamp = 1000L, endTimestamp = 9000L),
        TwiceVodViewData("https://vod.example/2.mp4", "kim", "part 2", "2026-12-01", startTimestamp = 9000L, endTimestamp = 20000L)
    )
    /**
     * The list travels as a TwiceVodListInfo extra, and the same intent is also handed to onBind.
     */
    private val intent = Intent(app, TwiceVodActivity::class.java)
        .putExtra(TwiceVideoInfo.TWICE_VOD_LIST_INFO, TwiceVideoInfo.TwiceVodListInfo(vods, 0L, "apple-tree"))
    private val service = Robolectric.buildService(VodService::class.java).create().get()

    private fun launch(): TwiceVodActivity {
        // This must run before the activity is built. Without it, Robolectric has no binder to
        // deliver for this ComponentName when the activity binds.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VodService::class.java), service.onBind(intent))
        val activity = Robolectric.buildActivity(TwiceVodActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listPickAndSpeed() {
        val activity = launch()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.vodPlayerList).adapter!!.itemCount)
        val player = service.exoManager.player
        // substringBefore("?") drops any query string, so only the base address is compared; the
        // first video is loaded on start.
        assertEquals("https://vod.example/1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore("?"))

        // Index 1 selects the second video, and the speed of 1.4 is applied to the same player
        // that is then checked.
        activity.rxEventBus.post(SelectVodListItem(1))
        activity.rxEventBus.post(VodSettingEvent.ChangeSpeed(1.4f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://vod.example/2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore("?"))
        // ViewModelProvider returns the activity's existing instance for this class, so this reads
        // the position the activity itself stored.
        assertEquals(1, ViewModelProvider(activity)[TwiceVodActivityViewModel::class.java].currentVideoPosition)
        assertEquals(1.4f, player.playbackParameters.speed)
    }

    /** A drag up a bar, through the screen's own touch path, turns its level to the top. */
    @Test
    fun dragSetsVolumeAndBrightness() {
        val activity = launch()
        for (id in listOf(R.id.vodVolumeLayout, R.id.vodBrightnessLayout)) {
            val bar = activity.findViewById<View>(id)
            // Window coordinates are used because touches dispatched to the decor view are in
            // window coordinates.
            val at = IntArray(2).also { bar.getLocationInWindow(it) }
            val x = at[0] + 1f
            // The press starts one pixel above the bar's bottom edge and moves to 50 pixels above
            // its top. The drag therefore covers more than the bar's full height, and the level is
            // expected to stop at its maximum.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to at[1] + bar.height - 1f, MotionEvent.ACTION_MOVE to at[1] - 50f, MotionEvent.ACTION_UP to at[1] - 50f)) {
                // Down time and event time are both 0 and meta state is 0. Only the action and the
                // position vary between the three events.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
            }
        }
        val audio = app.getSystemService(AudioManager::class.java)
        // The music stream's volume must equal its maximum, and the label must read 100%.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("100%", activity.findViewById<TextView>(R.id.vodVolumeValue).text.toString())
        // A screenBrightness of 1f is full brightness in the window's 0 to 1 range.
        assertEquals(1f, activity.window.attributes.screenBrightness)
    }
}
