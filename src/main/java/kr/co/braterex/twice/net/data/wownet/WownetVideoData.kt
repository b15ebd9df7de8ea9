/*
 * Describes one video entry as read from JSON by Gson. Each property takes its JSON key from a
 * private constant in the companion. The class extends WownetRetrofitData and uses that type's
 * nested VodType. Dates and the timestamp stay raw strings and are not parsed.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetVideoData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(FILE_NAME)
    val fileName: String,
    @SerializedName(STREAM_URL)
    val mobileStreamUrl: String,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(RECORD_END_DATE)
    val recordEndDate: String,
    @SerializedName(RECORD_START_DATE)
    val recordStartDate: String,
    @SerializedName(VOD_TYPE)
    val vodType: WownetRetrofitData.VodType,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(TIME_STAMP)
    val timeStamp: String
) : WownetRetrofitData() {
    /**
     * Annotation arguments must be compile-time constants, so the keys are const vals. Renaming a
     * property leaves its JSON key unchanged; for example, mobileStreamUrl still reads
     * "mobileStreamUrl" through STREAM_URL.
     */
    companion object {
        private const val ID = "id"
        private const val FILE_NAME = "fileName"
        private const val STREAM_URL = "mobileStreamUrl"
        private const val IS_ENABLED = "isEnabled"
        private const val RECORD_END_DATE = "recordEndDate"
        private const val RECORD_START_DATE = "recordStartDate"
        private const val VOD_TYPE = "vodType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val TIME_STAMP = "timeStamp"
    }
}
