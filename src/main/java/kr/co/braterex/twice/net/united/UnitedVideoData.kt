/*
 * Holds one video record decoded from JSON by Gson. Each constructor property is bound to a JSON
 * key through @SerializedName, using the private constants in the companion object, and the class
 * extends UnitedRetrofitData.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedVideoData(
    @SerializedName(ID) val id: Long,
    @SerializedName(TITLE) val title: String,
    @SerializedName(NICKNAME) val nickname: String,
    @SerializedName(FILE_NAME) val fileName: String,
    @SerializedName(STREAM_URL) val mobileStreamUrl: String,
    @SerializedName(IS_ENABLED) val isEnabled: Boolean,
    @SerializedName(RECORD_END_DATE) val recordEndDate: String,
    @SerializedName(RECORD_START_DATE) val recordStartDate: String,
    @SerializedName(VOD_TYPE) val vodType: VodType,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
    @SerializedName(TIME_STAMP) val timeStamp: String
): UnitedRetrofitData() { companion object {
    /**
     * These keys must stay compile-time constants because annotation arguments cannot take values
     * computed at runtime.
     */
    private const val ID = "id"
    private const val TITLE = "title"
    private const val NICKNAME = "nickname"
    private const val FILE_NAME = "fileName"
    private const val STREAM_URL = "mobileStreamUrl"
    private const val IS_ENABLED = "isEnabled"
    private const val RECORD_END_DATE = "recordEndDate"
    private const val RECORD_START_DATE = "recordStartDate"
    private const val VOD_TYPE = "vodType"
    private const val CREATED_AT = "createdAt"
    private const val UPDATED_AT = "updatedAt"
    /**
     * The JSON key is all lowercase "timestamp" while the property is timeStamp, so editing this
     * string changes which key fills that property.
     */
    private const val TIME_STAMP = "timestamp"
} }
