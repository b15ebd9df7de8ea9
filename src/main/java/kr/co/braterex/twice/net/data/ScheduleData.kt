/*
 * Gson body of a schedule: its id, its title and a nested streamer body.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class ScheduleData(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("streamer") val streamer: StreamerData
)
