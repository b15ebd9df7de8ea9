/*
 * Holds one report record as Gson reads it from JSON or writes it back out. Each property is bound
 * to its JSON key through a constant in the companion object, not through the Kotlin property
 * name.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

/**
 * The reported side carries a user key, but the reporting side has only a nickname and username.
 * The three time fields stay raw strings because no date parsing happens here.
 */
data class ReportViewerData (
    @SerializedName(ID) val id: Long,
    @SerializedName(MESSAGE_KEY) val messageKey: String,
    @SerializedName(REPORTED_NICKNAME) val reportedNickname: String,
    @SerializedName(REPORTED_USER_KEY) val reportedUserKey: String,
    @SerializedName(REPORTED_USERNAME) val reportedUsername: String,
    @SerializedName(REPORTING_NICKNAME) val reportingNickname: String,
    @SerializedName(REPORTING_USERNAME) val reportingUsername: String,
    @SerializedName(SCHEDULE_ID) val scheduleId: Long,
    @SerializedName(TIMESTAMP) val timestamp: String,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
) {
    /**
     * The keys must be const so annotations can use them. Renaming a property keeps its JSON key,
     * while editing a constant's value changes which key Gson reads or writes.
     */
    companion object {
        private const val ID = "id"
        private const val MESSAGE_KEY = "messageKey"
        private const val REPORTED_NICKNAME = "reportedNickname"
        private const val REPORTED_USER_KEY = "reportedUserKey"
        private const val REPORTED_USERNAME = "reportedUsername"
        private const val REPORTING_NICKNAME = "reportingNickname"
        private const val REPORTING_USERNAME = "reportingUsername"
        private const val SCHEDULE_ID = "scheduleId"
        private const val TIMESTAMP = "timestamp"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
