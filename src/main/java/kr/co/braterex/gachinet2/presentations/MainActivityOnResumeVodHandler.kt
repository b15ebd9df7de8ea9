/*
 * Takes VOD stream data for the main activity and shows its first content item as the activity's
 * live item. The item is pushed into the data binding, and its thumbnail is loaded. When the
 * content list is empty, it requests the paid broadcast list instead. Results go to
 * BroadcastListHandler, and errors go to a toast-showing handler.
 */
package kr.co.braterex.gachinet2.presentations

import com.bumptech.glide.Glide
import com.google.common.base.Joiner

import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.smartPush.BroadcastAPIs
import kr.co.braterex.gachinet2.trApi.twice.model.VodStreamData

internal class MainActivityOnResumeVodHandler(private val activity: MainActivity) : (VodStreamData) -> Unit {
    override fun invoke(vod: VodStreamData) {
        val item = vod.content.firstOrNull()
        if (item != null) {
            activity.liveItem = LiveItem(item)
            activity.binding.liveItem = activity.liveItem
            // Applies the new binding value now instead of on the next frame.
            activity.binding.executePendingBindings()
            val imageUrl: String = activity.liveItem?.imageURL ?: ""
            // A missing URL becomes an empty string here, so Glide is skipped rather than given a
            // null.
            if (imageUrl.isNotEmpty()) {
                Glide.with(activity).load(imageUrl).into(activity.binding.broadcastThumbnail)
            }
        } else {
            // no live stream: fall back to the paid broadcast list
            val analIDs: String = Joiner.on(",").join(LoginModule.getInstance().analId)
            BroadcastAPIs.getBroadcastListPaid(
                "V",
                analIDs,
                0,
                BroadcastListHandler(activity),
                OnErrorWithToastNormalAPI(activity, NetworkErrorProcessor.ScreenType.BROADCAST)
            )
        }
    }
}
