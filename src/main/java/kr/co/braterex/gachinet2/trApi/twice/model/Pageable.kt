/*
 * Paging position and sort state read from JSON; every parameter has a default, so a missing key
 * keeps the default.
 */
package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

data class Pageable(
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("pageNumber") val pageNumber: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("paged") val paged: Boolean = false,
    @SerializedName("sort") val sort: Sort = Sort()
)
