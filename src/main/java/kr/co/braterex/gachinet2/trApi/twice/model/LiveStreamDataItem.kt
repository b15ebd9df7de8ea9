/*
 * Holds one live stream record that Gson decodes from JSON. It covers stream endpoints and keys,
 * the schedule and streaming start and end flags with their dates, the owning user, the current
 * streamer and earlier recordings. Each property is bound to its JSON key by @SerializedName, so a
 * Kotlin name can change without changing the wire format. The nested CurrentStreamer, User and
 * OldVod objects are decoded the same way.
 */
package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson builds the object through it. As a result, keys missing from the JSON keep these defaults.
 * An explicit JSON null is still written by reflection, even into the non-nullable fields. Fields
 * typed Any? take whatever JSON shape arrives, such as a string, a Double or a map. oldFile
 * defaults to an empty list.
 */
data class LiveStreamDataItem(
    @SerializedName("applicationId")
    val applicationId: String?="",
    @SerializedName("chattingUrl")
    val chattingUrl: String?="",
    @SerializedName("contentType")
    val contentType: Any?=Any(),
    @SerializedName("createdAt")
    val createdAt: String?="",
    @SerializedName("currentStreamer")
    val currentStreamer: CurrentStreamer?=CurrentStreamer(),
    @SerializedName("endDate")
    val endDate: String="",
    @SerializedName("id")
    val id: Long=0,
    @SerializedName("isEnabled")
    val isEnabled: Boolean=false,
    @SerializedName("isLongTerm")
    val isLongTerm: Boolean=false,
    @SerializedName("isRecorded")
    val isRecorded: Boolean=false,
    @SerializedName("key")
    val key: String?="",
    @SerializedName("mobileStreamHost")
    val mobileStreamHost: String?="",
    @SerializedName("mobileStreamingUrl")
    val mobileStreamingUrl: String?="",
    @SerializedName("paymentInformation")
    val paymentInformation: String="",
    @SerializedName("progressStatus")
    val progressStatus: Any?=Any(),
    @SerializedName("rtmpUrl")
    val rtmpUrl: String?="",
    @SerializedName("scheduleEnd")
    val scheduleEnd: Boolean=false,
    @SerializedName("scheduleEndDate")
    val scheduleEndDate: Any?=Any(),
    @SerializedName("scheduleStart")
    val scheduleStart: Boolean=false,
    @SerializedName("scheduleStartDate")
    val scheduleStartDate: String?="",
    @SerializedName("scheduleStatus")
    val scheduleStatus: String?="",
    @SerializedName("serverIp")
    val serverIp: String?="",
    @SerializedName("startDate")
    val startDate: String="",
    @SerializedName("streamHost")
    val streamHost: String?="",
    @SerializedName("streamKey")
    val streamKey: String?="",
    @SerializedName("streamingEnd")
    val streamingEnd: Boolean=false,
    @SerializedName("streamingEndDate")
    val streamingEndDate: Any?=Any(),
    @SerializedName("streamingStart")
    val streamingStart: Boolean=false,
    @SerializedName("streamingStartDate")
    val streamingStartDate: String?="",
    @SerializedName("streamingStatus")
    val streamingStatus: String?="",
    @SerializedName("streamingUrl")
    val streamingUrl: String?="",
    @SerializedName("streamingUsername")
    val streamingUsername: String?="",
    @SerializedName("thumbnail")
    val thumbnail: Any?=Any(),
    @SerializedName("timeStamp")
    val timeStamp: Int=0,
    @SerializedName("title")
    val title: String="",
    @SerializedName("updatedAt")
    val updatedAt: String?="",
    @SerializedName("user")
    val user: User=User(),
    @SerializedName("viewerUrl")
    val viewerUrl: String?="",
    @SerializedName("oldFile")
    val oldFile: List<OldVod> = listOf()
)
