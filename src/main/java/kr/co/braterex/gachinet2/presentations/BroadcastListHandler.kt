/*
 * Takes the first entry of a broadcast list response and turns it into a LiveStreamDataItem,
 * always marked as ended. It wraps that item in a LiveItem stored on the activity, pushes it into
 * the data binding and loads its thumbnail with Glide. Any missing field becomes an empty string.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import com.bumptech.glide.Glide

import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem
import kr.co.braterex.gachinet2.trApi.twice.model.OldVod
import kr.co.braterex.gachinet2.trApi.twice.model.User

class BroadcastListHandler(
    private val activity: MainActivity
) : (BroadcastListJson) -> Unit {

    override fun invoke(broadcastList: BroadcastListJson) {
        val list = broadcastList.data
        // A null or empty list returns early and leaves the activity's current live item and
        // binding untouched.
        if (list == null || list.isEmpty()) {
            return
        }
        // The ?. calls below treat this element as possibly null, so a null entry still yields an
        // item with empty strings.
        val broadcast = list.first()

        val broadcastInfo = LiveStreamDataItem(
            title = broadcast?.btitle ?: "",
            user = User(
                nickname = broadcast?.nickname ?: "",
                username = broadcast?.analid ?: "",
            ),
            endDate = broadcast?.benddt ?: "",
            startDate = broadcast?.bstartdt ?: "",
            paymentInformation = if (TextUtils.equals("F", broadcast?.bmemtype)) {
                "FREE"
            } else {
                "PAID"
            },
            oldFile = broadcast?.files?.map {
                OldVod(
                    title = it.filetitle ?: "",
                    url = it.vod_url ?: "",
                )
            } ?: emptyList(),
            scheduleStatus = "END",
        )
        activity.liveItem = LiveItem(broadcastInfo)
        // The activity property is read back as nullable, so imageURL is taken with ?. and
        // defaults to empty.
        val liveItem = activity.liveItem
        activity.binding.liveItem = liveItem
        // Applies the binding now instead of on the next frame, so the views show the new item
        // before the thumbnail load starts.
        activity.binding.executePendingBindings()
        val thumbnail = liveItem?.imageURL ?: ""
        // With an empty URL no load starts, and the thumbnail view keeps whatever it showed
        // before.
        if (thumbnail.isNotEmpty()) {
            Glide.with(activity)
                .load(thumbnail)
                .into(activity.binding.broadcastThumbnail)
        }
    }
}
