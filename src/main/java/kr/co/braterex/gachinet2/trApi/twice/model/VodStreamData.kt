/*
 * Holds one page of VOD stream results read by Gson: the items in content, plus the page number,
 * size, totals, sort and pageable details. Every field has a default, so a missing JSON key leaves
 * zero, false or empty.
 */
package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

data class VodStreamData(
    @SerializedName("content") val content: List<LiveStreamDataItem> = emptyList(),
    @SerializedName("empty") val empty: Boolean = false,
    @SerializedName("first") val first: Boolean = false,
    @SerializedName("last") val last: Boolean = false,
    @SerializedName("number") val number: Int = 0,
    @SerializedName("numberOfElements") val numberOfElements: Int = 0,
    @SerializedName("pageable") val pageable: Pageable = Pageable(),
    @SerializedName("size") val size: Int = 0,
    @SerializedName("sort") val sort: Sort = Sort(),
    @SerializedName("totalElements") val totalElements: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0
)
