package kr.co.braterex.twice.ui.vod

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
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

/** T4/T12 screen: TwiceVodActivity with its bound VodService lists the videos, plays the one picked and changes the speed. */
@RunWith(RobolectricTestRunner::class)
class TwiceVodActivityTest {
    @Test
    fun listPickAndSpeed() {
        val app = RuntimeEnvironment.getApplication()
        val vods = listOf(
            TwiceVodViewData("https://vod.example/1.mp4", "kim", "part 1", "2026-12-01", startTimestamp = 1000L, endTimestamp = 9000L),
            TwiceVodViewData("https://vod.example/2.mp4", "kim", "part 2", "2026-12-01", startTimestamp = 9000L, endTimestamp = 20000L)
        )
        val intent = Intent(app, TwiceVodActivity::class.java)
            .putExtra(TwiceVideoInfo.TWICE_VOD_LIST_INFO, TwiceVideoInfo.TwiceVodListInfo(vods, 0L, "apple-tree"))
        val service = Robolectric.buildService(VodService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VodService::class.java), service.onBind(intent))

        val activity = Robolectric.buildActivity(TwiceVodActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.vodPlayerList).adapter!!.itemCount)
        val player = service.exoManager.player
        assertEquals("https://vod.example/1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore("?"))

        activity.rxEventBus.post(SelectVodListItem(1))
        activity.rxEventBus.post(VodSettingEvent.ChangeSpeed(1.4f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://vod.example/2.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore("?"))
        assertEquals(1, ViewModelProvider(activity)[TwiceVodActivityViewModel::class.java].currentVideoPosition)
        assertEquals(1.4f, player.playbackParameters.speed)
    }
}
