/*
 * Builds one TwiceVideoInfo for a live schedule by combining several remote requests with
 * Observable.zip and reducing their results to one of three outcomes: banned, not started, or live
 * data. The signed-in overload adds the account and viewer-status requests and also syncs blocked
 * and reported chats into TwicePreferences under the schedule's chat room key. The nickname
 * overload leaves those out and matches bans by nickname. Each request passes through
 * twiceRxRetrofitZipping before the zip, and the combined stream passes through applySchedulers.
 */
package kr.co.braterex.twice.open

import androidx.activity.ComponentActivity
import io.reactivex.Observable
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.UnitedBanWordData
import kr.co.braterex.twice.net.data.ViewersStatus
import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.net.united.UnitedLoginUserData
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.twiceRxRetrofitZipping

object TwiceStatus {

    /**
     * Zip emits only once all six sources have emitted, and an error that reaches zip from any
     * source ends the whole stream, so no TwiceVideoInfo is produced.
     */
    fun videoInfo(
        activity: ComponentActivity,
        token: Token,
        partnerUniqueId: String,
        partnerId: Int,
        scheduleId: Long,
        username: String
    ): Observable<TwiceVideoInfo> {

        val unitedUser = TwiceRetrofitServiceUnited.Account.create().me(token.accessToken)
            .compose(twiceRxRetrofitZipping())

        val unitedViewerStatus =
            TwiceRetrofitServiceUnited.Viewers.create().status(token.accessToken, scheduleId)
                .compose(twiceRxRetrofitZipping())

        val banWord = TwiceRetrofitServiceUnited.BanWord.create().banwords(partnerId)
            .compose(twiceRxRetrofitZipping())


        val summary = TwiceRetrofitServiceUnited.Schedule.create().summary(scheduleId)
            .compose(twiceRxRetrofitZipping())

        val unitedLiveBanChats =
            TwiceRetrofitServiceUnited.BanUser.create().chatBanUsers(partnerId, scheduleId)
                .compose(twiceRxRetrofitZipping())

        val unitedLiveBanUsers =
            TwiceRetrofitServiceUnited.BanUser.create().liveBanUsers(partnerId, scheduleId)
                .compose(twiceRxRetrofitZipping())


        // The lambda's parameters follow this source order, so live ban users come fifth and ban
        // chats sixth, the reverse of the order in which they are declared above.
        return Observable.zip(
            unitedUser,
            unitedViewerStatus,
            banWord,
            summary,
            unitedLiveBanUsers,
            unitedLiveBanChats
        ) { unitedUserData,
            unitedViewerStatusData,
            banWordData,
            scheduleSummaryData,
            liveBanUsersData,
            banChatsData ->

            unitedVideoInfo(
                activity, partnerUniqueId, scheduleId, partnerId, username, unitedUserData,
                unitedViewerStatusData, banWordData, scheduleSummaryData, liveBanUsersData,
                banChatsData
            )

        }.compose(applySchedulers())
    }

    /**
     * Order matters here: the live ban check returns before TwicePreferences is touched, so a
     * banned user's stored blocked and reported chat state stays as it was.
     */
    private fun unitedVideoInfo(
        activity: ComponentActivity,
        partnerUniqueId: String,
        scheduleId: Long,
        partnerId: Int,
        username: String,
        unitedUserData: UnitedLoginUserData,
        unitedViewerStatusData: ViewersStatus,
        banWordData: PageableData<UnitedBanWordData>, // words
        scheduleSummaryData: SummaryData,
        liveBanUsersData: PageableData<WownetBanUserData>,// banUsers
        banChatsData: PageableData<WownetBanUserData> // banChats
    ): TwiceVideoInfo {

        // Only enabled ban words are collected; disabled entries are dropped.
        val words = ArrayList<String>()

        for (item in banWordData.content) {
            if(item.enabled){
                words.add(item.word)
            }
        }

        // An exact, case-sensitive username match ends processing with TwiceLiveBaned, before the
        // chat-ban check and the preference sync run.
        for (item in liveBanUsersData.content) {
            if (username == item.username) {
                return TwiceVideoInfo.TwiceLiveBaned
            }
        }

        var isBanChat = false

        // The loop never breaks, so it scans every entry; duplicate entries for the same user
        // still just leave the flag true.
        for (item in banChatsData.content) {
            if (username == item.username) {
                isBanChat = true
            }
        }

        // A null or empty blockViewers list clears the stored blocked chats for this room key;
        // otherwise the whole list goes to one refreshBlockedChat call.
        if (unitedViewerStatusData.blockViewers.isNullOrEmpty()) {
            TwicePreferences.clearBlockedChat(
                context = activity,
                chatRoomKey = scheduleSummaryData.data.schedule.key
            )
        } else {

            TwicePreferences.refreshBlockedChat(
                context = activity,
                chatRoomKey = scheduleSummaryData.data.schedule.key,
                data = unitedViewerStatusData.blockViewers
            )
        }

        // Reported chats are written one messageKey per saveReportedChat call, whereas blocked
        // viewers are handed over as a single list.
        if (unitedViewerStatusData.reportViewers.isNullOrEmpty()) {
            TwicePreferences.clearReportedChat(
                context = activity,
                chatRoomKey = scheduleSummaryData.data.schedule.key
            )
        } else {

            unitedViewerStatusData.reportViewers.forEach {
                TwicePreferences.saveReportedChat(
                    context = activity,
                    chatRoomKey = scheduleSummaryData.data.schedule.key,
                    chatKey = it.messageKey
                )
            }
        }

        // Only START yields live data carrying the role, the enabled words and the chat-ban flag;
        // any other status gives TwiceLiveNotStarted, even for a user who is chat-banned.
        return when (scheduleSummaryData.data.schedule.scheduleStatus) {
            WownetRetrofitData.ScheduleStatus.START -> TwiceVideoInfo.setUnitedLiveData(
                partnerUniqueId,
                scheduleId,
                partnerId,
                scheduleSummaryData,
                unitedUserData,
                unitedViewerStatusData.role,
                words,
                isBanChat
            )
            else -> TwiceVideoInfo.TwiceLiveNotStarted
        }
    }


    /**
     * This overload uses no access token, so only the four partner- and schedule-level requests
     * are zipped. It takes no Activity because it never writes to TwicePreferences.
     */
    fun videoInfo(
        partnerUniqueId: String,
        partnerId: Int,
        scheduleId: Long,
        nickname: String,
    ): Observable<TwiceVideoInfo> {

        val banWord = TwiceRetrofitServiceUnited.BanWord.create().banwords(partnerId)
            .compose(twiceRxRetrofitZipping())


        val summary = TwiceRetrofitServiceUnited.Schedule.create().summary(scheduleId)
            .compose(twiceRxRetrofitZipping())

        val unitedLiveBanChats =
            TwiceRetrofitServiceUnited.BanUser.create().chatBanUsers(partnerId, scheduleId)
                .compose(twiceRxRetrofitZipping())

        val unitedLiveBanUsers =
            TwiceRetrofitServiceUnited.BanUser.create().liveBanUsers(partnerId, scheduleId)
                .compose(twiceRxRetrofitZipping())


        // Here ban users are the third source and ban chats the fourth, which must match the
        // lambda's parameter order.
        return Observable.zip(
            banWord,
            summary,
            unitedLiveBanUsers,
            unitedLiveBanChats
        ) { banWordData,
            scheduleSummaryData,
            liveBanUsersData,
            banChatsData ->

            anonymousVideoInfo(
                partnerUniqueId, scheduleId, partnerId, nickname, banWordData,
                scheduleSummaryData, liveBanUsersData, banChatsData
            )

        }.compose(applySchedulers())
    }

    /**
     * Runs the same steps as unitedVideoInfo minus the preference sync, matching both ban lists on
     * nickname instead of username. For example, nickname "a" with a live-ban entry whose nickname
     * is "a" returns TwiceLiveBaned whatever the schedule status.
     */
    private fun anonymousVideoInfo(
        partnerUniqueId: String,
        scheduleId: Long,
        partnerId: Int,
        nickname: String,
        banWordData: PageableData<UnitedBanWordData>, // words
        scheduleSummaryData: SummaryData,
        liveBanUsersData: PageableData<WownetBanUserData>,// banUsers
        banChatsData: PageableData<WownetBanUserData> // banChats
    ): TwiceVideoInfo {

        val words = ArrayList<String>()

        for (item in banWordData.content) {
            if(item.enabled){
                words.add(item.word)
            }
        }

        for (item in liveBanUsersData.content) {
            if (nickname == item.nickname) {
                return TwiceVideoInfo.TwiceLiveBaned
            }
        }

        var isBanChat = false

        for (item in banChatsData.content) {
            if (nickname == item.nickname) {
                isBanChat = true
            }
        }

        // Unlike the signed-in path, no user data or role is passed; the nickname is forwarded
        // instead.
        return when (scheduleSummaryData.data.schedule.scheduleStatus) {
            WownetRetrofitData.ScheduleStatus.START -> TwiceVideoInfo.setUnitedLiveAnonymousData(
                partnerUniqueId,
                scheduleId,
                partnerId,
                scheduleSummaryData,
                words,
                isBanChat,
                nickname
            )
            else -> TwiceVideoInfo.TwiceLiveNotStarted
        }
    }
}
