/*
 * Adapts one LiveStreamDataItem into the display values of a VOD entry: an image URL chosen by
 * username, nickname, a formatted date range, title, a free flag and the old file list. Each
 * getter reads broadcastInfo afresh, so nothing is cached or shared.
 */
package kr.co.braterex.gachinet2.presentations.broadcast.vod

import kr.co.braterex.gachinet2.presentations.broadcast.util.reformattingDT
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem
import kr.co.braterex.gachinet2.trApi.twice.model.OldVod

data class VodItem(val broadcastInfo: LiveStreamDataItem) {

    val imageList = hashMapOf(
        "broadcaster01" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster01.png",
        "broadcaster02" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster02.png",
        "broadcaster03" to "http://web2.media-host.example/protv/mobile/images/img06.gif",
        "broadcaster04" to "http://web2.media-host.example/protv/mobile/images/img03.gif",
        "broadcaster05" to "http://web2.media-host.example/protv/mobile/images/img05.gif",
        "broadcaster06" to "http://web2.media-host.example/protv/mobile/images/img07.gif",
        "broadcaster07" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster07.png",
        "broadcaster08" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster01.png",
        "broadcaster09" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster09.png",
        "broadcaster10" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster12.png",
        "broadcaster11" to "http://web2.media-host.example/protv/mobile/images/img_broadcaster11.png",
        "default" to "http://web2.media-host.example/protv/mobile/images/default.gif"
    )


    fun getImageURL():String {
        // Usernames not in imageList get the same default image that the "default" key holds.
        return imageList[broadcastInfo.user.username] ?: "http://web2.media-host.example/protv/mobile/images/default.gif"
    }
    fun getNickName():String {
        return broadcastInfo.user.nickname ?: ""
    }
    fun getDate():String {
        // A null date becomes empty, which reformattingDT skips, so with neither date set the
        // result is " ~ ". A non-empty date needs at least 16 characters, e.g.
        // "YYYY-MM-DDTHH:MM:SS" gives "YYYY-MM-DD HH:MM".
        val startDate = broadcastInfo.startDate ?: ""
        val endDate = broadcastInfo.endDate ?: ""
        return reformattingDT(startDate, endDate)
    }
    fun getSubject():String {
        return ""
    }
    fun getTitle():String {
        return broadcastInfo.title
    }
    fun isFree():Boolean {
        // The match is case-sensitive, so any other value, including null, counts as free.
        return "PAID" != broadcastInfo.paymentInformation
    }
    fun getFile():List<OldVod> {
        return broadcastInfo.oldFile
    }
}
