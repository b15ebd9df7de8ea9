/*
 * Live API schedule: its id, its title, the mobile streaming address, a key and its status, which
 * is typed with WownetRetrofitData's ScheduleStatus.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetScheduleData(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("mobileStreamingUrl") val mobileStreamingUrl: String,
    @SerializedName("key") val key: String,
    @SerializedName("scheduleStatus") val scheduleStatus: ScheduleStatus
) : WownetRetrofitData()
