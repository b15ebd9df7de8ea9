/*
 * Carries one scheduled stream as Gson decodes it from JSON: its id, desktop and mobile stream
 * addresses, chat address, key and flags, plus a member type and schedule status held in types
 * nested in UnitedRetrofitData. Gson picks each JSON key from the constant named in the property's
 * annotation, so the Kotlin name and the key can differ.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedScheduleData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(STREAMING_URL)
    val streamUrl: String,
    @SerializedName(MOBILE_STREAMING_URL)
    val mobileStreamingUrl: String,
    @SerializedName(TITLE)
    val title: String,
    @SerializedName(MEMBER_TYPE)
    val memberType: UnitedRetrofitData.MemberType,
    @SerializedName(CHATTING_URL)
    val chattingUrl: String,
    @SerializedName(KEY)
    val key: String,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(IS_RECORDED)
    val isRecorded: Boolean,
    @SerializedName(SCHEDULE_STATUS)
    val scheduleStatus: UnitedRetrofitData.ScheduleStatus,
) : UnitedRetrofitData() {
    companion object {
        private const val ID = "id"
        /**
         * The key is streamingUrl while the property is streamUrl, so renaming the property leaves
         * decoding intact but changing this string does not.
         */
        private const val STREAMING_URL = "streamingUrl"
        private const val MOBILE_STREAMING_URL = "mobileStreamingUrl"
        private const val TITLE = "title"
        private const val MEMBER_TYPE = "memberType"
        private const val CHATTING_URL = "chattingUrl"
        private const val KEY = "key"
        /**
         * Same key text as in UnitedLoginUserData, yet each class keeps its own private copy, so
         * editing one leaves the other's mapping unchanged.
         */
        private const val IS_ENABLED = "isEnabled"
        private const val IS_RECORDED = "isRecorded"
        private const val SCHEDULE_STATUS = "scheduleStatus"
        private const val CREATED_AT = "createdAt"
        private const val TIME_STAMP = "timeStamp"
        private const val UPDATED_AT = "updatedAt"
        private const val USER = "user"
        private const val SCHEDULE_START = "scheduleStart"
        private const val SCHEDULE_END = "scheduleEnd"
        private const val SCHEDULE_START_DATE = "scheduleStartDate"
        private const val SCHEDULE_END_DATE = "scheduleEndDate"
        private const val STREAMING_START = "streamingStart"
        private const val STREAMING_END = "streamingEnd"
        private const val START_DATE = "startDate"
        private const val END_DATE = "endDate"
        private const val STREAMING_START_DATE = "streamingStartDate"
        private const val STREAMING_END_DATE = "streamingEndDate"
        private const val STREAM_KEY = "streamKey"
        private const val SERVER = "server"
        private const val STREAMING_STATUS = "streamingStatus"
    }
}
