/*
 * Holds one video record that Gson fills from JSON, binding each property to the key named by a
 * companion constant; the schedule parses as a nested ScheduleData object and timestamps stay raw
 * strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(FILE_NAME)
    val fileName: String,
    @SerializedName(PLAY_URL)
    val playUrl: String,

    @SerializedName(SCHEDULE)
    val schedule: ScheduleData,

    @SerializedName(ENABLED)
    val enabled: Boolean,

    @SerializedName(VIDEO_TYPE)
    val videoType: String,

    @SerializedName(CREATED_AT)
    val createdAt: String,

    @SerializedName(UPDATED_AT)
    val updatedAt: String
) {
    /**
     * The keys must be const to be legal annotation arguments.
     */
    companion object {
        private const val ID = "id"
        private const val FILE_NAME = "fileName"
        private const val PLAY_URL = "playUrl"
        private const val SCHEDULE = "schedule"
        private const val ENABLED = "enabled"
        private const val VIDEO_TYPE = "videoType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
