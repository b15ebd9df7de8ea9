/*
 * Models the data handed to a video view as Parcelable subtypes of one sealed type: a live stream
 * with its schedule, chat user, popups and chat macros; a single VOD; a VOD list; or one of two
 * data-less live states. The companion's builders turn server results (SummaryData, OldVodData, a
 * logged-in user) into these subtypes, filtering popups and macros along the way. Each subtype
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.SummarySubData
import kr.co.braterex.twice.net.united.UnitedLoginUserData
import kr.co.braterex.twice.net.wownet.OldVodData
import kr.co.braterex.twice.ui.vod.TwiceVodViewData

/**
 * No subtype tag is written to the parcel, so a value can only be restored by the CREATOR of the
 * same subtype that wrote it.
 */
sealed class TwiceVideoInfo : Parcelable {
    class TwiceLiveInfo(
        val schedule: ScheduleInfo,
        val banWord: List<String>,
        val user: UserInfo,
        val popupData: List<PopupData>,
        val macroData: List<String>,
    ) : TwiceVideoInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // This field order is the wire format: createFromParcel reads the schedule, the ban
            // words, the user, the popup count and popups, then the macros, and any reordering
            // misreads every later field.
            schedule.writeToParcel(parcel, flags)
            parcel.writeStringList(banWord)
            user.writeToParcel(parcel, flags)
            // Popups are written one by one after a count rather than as a typed list, so the
            // reader needs this count to know how many PopupData to read; an empty list writes
            // just 0.
            parcel.writeInt(popupData.size)
            popupData.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeStringList(macroData)
        }

        companion object CREATOR : Parcelable.Creator<TwiceLiveInfo> {
            override fun createFromParcel(parcel: Parcel): TwiceLiveInfo {
                val schedule = ScheduleInfo.CREATOR.createFromParcel(parcel)
                // The !! holds because writeToParcel always writes a non-null list; a parcel
                // holding a null list here would throw.
                val banWord = parcel.createStringArrayList()!!
                val user = UserInfo.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                // Capacity is preset to the count; with a size of 0 the loop never runs and the
                // list stays empty.
                val popupData = ArrayList<PopupData>(size).apply {
                    repeat(size) { add(PopupData.CREATOR.createFromParcel(parcel)) }
                }
                val macroData = parcel.createStringArrayList()!!
                return TwiceLiveInfo(schedule, banWord, user, popupData, macroData)
            }

            override fun newArray(size: Int): Array<TwiceLiveInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TwiceVodInfo(val vodInfo: VodInfo) : TwiceVideoInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The parcel body is only VodInfo's own fields, so this subtype adds nothing of its
            // own to the layout.
            vodInfo.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<TwiceVodInfo> {
            override fun createFromParcel(parcel: Parcel): TwiceVodInfo {

                return TwiceVodInfo(VodInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TwiceVodInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TwiceVodListInfo(
        val vodListInfo: List<TwiceVodViewData>,
        val scheduleId: Long = 0L,
        val partnerUniqueId: String = ""
    ) : TwiceVideoInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // This uses the same count-then-items layout as the live popups, followed by
            // scheduleId and partnerUniqueId; createFromParcel reads them in exactly this order.
            parcel.writeInt(vodListInfo.size)
            vodListInfo.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeLong(scheduleId)
            parcel.writeString(partnerUniqueId)
        }

        companion object CREATOR : Parcelable.Creator<TwiceVodListInfo> {
            override fun createFromParcel(parcel: Parcel): TwiceVodListInfo {
                val size = parcel.readInt()
                val vodListInfo = ArrayList<TwiceVodViewData>(size).apply {
                    repeat(size) { add(TwiceVodViewData.CREATOR.createFromParcel(parcel)) }
                }
                val scheduleId = parcel.readLong()
                // partnerUniqueId is non-null and defaults to an empty string, so the value
                // written is never null and !! holds for parcels made by writeToParcel.
                val partnerUniqueId = parcel.readString()!!
                return TwiceVodListInfo(vodListInfo, scheduleId, partnerUniqueId)
            }

            override fun newArray(size: Int): Array<TwiceVodListInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * A data-less singleton whose parcel body is a single int.
     */
    object TwiceLiveBaned : TwiceVideoInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The int carries no data and is never checked, but the reader still consumes it so
            // the parcel position stays in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TwiceLiveBaned> = object : Parcelable.Creator<TwiceLiveBaned> {
            override fun createFromParcel(parcel: Parcel): TwiceLiveBaned {
                parcel.readInt()
                // Returning the singleton instead of a new instance keeps identity, so is-checks
                // and equality still match after unparcelling.
                return TwiceLiveBaned
            }

            override fun newArray(size: Int): Array<TwiceLiveBaned?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int layout and singleton restore as TwiceLiveBaned.
     */
    object TwiceLiveNotStarted : TwiceVideoInfo() {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TwiceLiveNotStarted> = object : Parcelable.Creator<TwiceLiveNotStarted> {
            override fun createFromParcel(parcel: Parcel): TwiceLiveNotStarted {
                parcel.readInt()
                return TwiceLiveNotStarted
            }

            override fun newArray(size: Int): Array<TwiceLiveNotStarted?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val TWICE_LIVE_INFO = "TWICE_LIVE_INFO"
        const val TWICE_VOD_INFO = "TWICE_VOD_INFO"
        const val TWICE_VOD_LIST_INFO = "TWICE_VOD_LIST_INFO"

        /**
         * Maps each OldVodData entry to a TwiceVodViewData in source order; the result keeps the
         * default scheduleId of 0 and an empty partnerUniqueId, and an empty data list gives an
         * empty VOD list.
         */
        fun setTwiceVodListData(oldVodData: OldVodData): TwiceVodListInfo {
            return TwiceVodListInfo(mutableListOf<TwiceVodViewData>().apply {
                oldVodData.data.forEach {
                    add(
                        TwiceVodViewData(
                            url = it.url,
                            analNick = it.analnick,
                            title = it.title,
                            recDate = it.rec_date,
                            thumbnailUrl = it.thumbnail_url,
                            rtmpUrl = it.rtmpurl
                        )
                    )
                }
            })
        }

        /**
         * Builds live info for a logged-in user: schedule fields come from summaryData and
         * identity from user, while partnerId, role and the chat-block flag come from the caller;
         * key is always left empty.
         */
        fun setUnitedLiveData(
            partnerUniqueId: String,
            scheduleId: Long,
            partnerId: Int,
            summaryData: SummaryData,
            user: UnitedLoginUserData,
            role: String,
            banWord: List<String>,
            isBlockedChat: Boolean
        ): TwiceLiveInfo {
            return TwiceLiveInfo(
                ScheduleInfo(
                    title = summaryData.data.schedule.title,
                    streamingUrl = summaryData.data.schedule.mobileStreamingUrl,
                    chatRoomKey = summaryData.data.schedule.key,
                    partnerUniqueId = partnerUniqueId,
                    scheduleId = scheduleId
                ),
                banWord = banWord,
                user = UserInfo(
                    user.id,
                    nickName = user.nickname,
                    userName = user.username,
                    partnerId = partnerId,
                    role = role,
                    key = "",
                    isBlockedChat = isBlockedChat
                ),
                popupData = convertPopupData(summaryData.data.popup),
                macroData = convertChatMacroData(summaryData.data.marco)
            )
        }

        /**
         * Works like setUnitedLiveData but with no account: id is 0, role is the fixed ANONYMOUS
         * string, and the given userName fills both nickName and userName.
         */
        fun setUnitedLiveAnonymousData(
            partnerUniqueId: String,
            scheduleId: Long,
            partnerId: Int,
            summaryData: SummaryData,
            banWord: List<String>,
            isBlockedChat: Boolean,
            userName: String
        ): TwiceLiveInfo {
            return TwiceLiveInfo(
                ScheduleInfo(
                    title = summaryData.data.schedule.title,
                    streamingUrl = summaryData.data.schedule.mobileStreamingUrl,
                    chatRoomKey = summaryData.data.schedule.key,
                    partnerUniqueId = partnerUniqueId,
                    scheduleId = scheduleId
                ),
                banWord = banWord,
                user = UserInfo(
                    id = 0,
                    nickName = userName,
                    userName = userName,
                    partnerId = partnerId,
                    role = "ANONYMOUS",
                    key = "",
                    isBlockedChat = isBlockedChat
                ),
                popupData = convertPopupData(summaryData.data.popup),
                macroData = convertChatMacroData(summaryData.data.marco)
            )
        }

        // Keeps only enabled popups that are exposed to all clients or to mobile
        private fun convertPopupData(data : List<SummarySubData.PopupData>) : List<PopupData>{
            // Example: popups that are enabled with ALL, disabled with MOBILE, and enabled with
            // any other target give a one-item list holding only the first; kept popups stay in
            // input order.
            return mutableListOf<PopupData>().apply {
                data.forEach { if (it.isEnabled){
                    when(it.exposedTarget){
                        SummarySubData.PopupData.Target.ALL, SummarySubData.PopupData.Target.MOBILE ->{
                            add(
                                PopupData(
                                    id = it.id,
                                    contentsType = it.contentsType,
                                    popupName = it.popupName,
                                    contents = it.contents,
                                    imageUrl = it.imageUrl,
                                    targetUrl = it.targetUrl,
                                    openType = it.openType,
                                    closeOption = it.closeOption,
                                    createdAt = it.createdAt,
                                    updatedAt = it.updatedAt)
                            )
                        }
                        else ->{}
                    }
                } }
            }
        }

        /**
         * Keeps the contents text of each enabled macro in input order; disabled ones are dropped,
         * so an all-disabled list yields an empty one.
         */
        private fun convertChatMacroData(data : List<SummarySubData.ChatMacroData>) : List<String>{
            return mutableListOf<String>().apply {
                data.forEach { if (it.isEnabled){
                    add(it.contents) }
                }
            }
        }

        fun setUnitedVodData(
            vodListInfo: List<TwiceVodViewData>,
            scheduleId: Long = 0L,
            partnerUniqueId: String = ""
        ): TwiceVodListInfo {
            // sortedBy returns a new list, ascending by startTimestamp, and leaves the input
            // untouched; the sort is stable, so equal timestamps keep their input order. Example:
            // timestamps 30, 10, 20 become 10, 20, 30.
            return TwiceVodListInfo(vodListInfo.sortedBy { it.startTimestamp }, scheduleId, partnerUniqueId)
        }
    }
}
