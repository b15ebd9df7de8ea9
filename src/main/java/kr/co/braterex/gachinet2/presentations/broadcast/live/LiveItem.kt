/*
 * Wraps a LiveStreamDataItem for display by exposing computed, read-only values: a streamer image
 * URL looked up by username, the nickname, the formatted date and time built from the start and
 * end dates, the title, a free flag, a live flag and the old files. Every getter reads
 * broadcastInfo again on each access. As a data class with one constructor property, its equality
 * and hashCode depend only on broadcastInfo.
 */
package kr.co.braterex.gachinet2.presentations.broadcast.live

import kr.co.braterex.gachinet2.presentations.broadcast.util.reformattingDT
import kr.co.braterex.gachinet2.presentations.broadcast.util.reformattingTM
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem
import kr.co.braterex.gachinet2.trApi.twice.model.OldVod

data class LiveItem(val broadcastInfo: LiveStreamDataItem) {
    // 방송자 username 별 대표 이미지 URL
    val imageList: HashMap<String, String> = hashMapOf(
        "streamer01" to "http://media.example/tv/mobile/images/img_streamer01.png",
        "streamer02" to "http://media.example/tv/mobile/images/img_streamer02.png",
        "streamer03" to "http://media.example/tv/mobile/images/img06.gif",
        "streamer04" to "http://media.example/tv/mobile/images/img03.gif",
        "streamer05" to "http://media.example/tv/mobile/images/img05.gif",
        "streamer06" to "http://media.example/tv/mobile/images/img07.gif",
        "streamer07" to "http://media.example/tv/mobile/images/img_streamer07.png",
        "streamer08" to "http://media.example/tv/mobile/images/img_streamer01.png",
        "streamer09" to "http://media.example/tv/mobile/images/img_streamer09.png",
        "streamer10" to "http://media.example/tv/mobile/images/img_streamer12.png",
        "streamer11" to "http://media.example/tv/mobile/images/img_streamer11.png",
        "default" to "http://media.example/tv/mobile/images/default.gif"
    )

    val imageURL: String
        get() {
            // Any username missing from imageList falls back to the same URL stored under the
            // "default" key.
            return imageList[broadcastInfo.user.username]
                ?: "http://media.example/tv/mobile/images/default.gif"
        }

    val nickName: String
        get() = broadcastInfo.user.nickname

    val date: String
        get() = reformattingDT(broadcastInfo.startDate, broadcastInfo.endDate)

    val time: String
        get() = reformattingTM(broadcastInfo.startDate, broadcastInfo.endDate)

    val subject: String
        get() = broadcastInfo.title

    /**
     * Any value other than exactly "PAID", including "paid" in lowercase, counts as free.
     */
    val isFree: Boolean
        get() = broadcastInfo.paymentInformation != "PAID"

    /**
     * Only the exact status "START" counts as live; every other status is false.
     */
    val isLive: Boolean
        get() = broadcastInfo.scheduleStatus == "START"

    val file: List<OldVod>
        get() = broadcastInfo.oldFile
}
