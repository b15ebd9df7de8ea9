package kr.co.braterex.gachinet2.trApi.twice.model

import com.google.gson.annotations.SerializedName

/**
 * Sort state read from JSON; its defaults describe no sort, with empty and unsorted true and
 * sorted false.
 */
data class Sort(
    @SerializedName("empty") val empty: Boolean = true,
    @SerializedName("sorted") val sorted: Boolean = false,
    @SerializedName("unsorted") val unsorted: Boolean = true
)
