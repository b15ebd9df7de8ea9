package co.kr.braterex.master.current.model.other

import kotlinx.serialization.Serializable

/** 최근 환율 (quotation REST) */
@Serializable
data class RecentForex(
    val code: String,
    val timestamp: Long? = null,
    val changePrice: Double? = null,
    val basePrice: Double? = null,
    val openingPrice: Double? = null,
    val highPrice: Double? = null,
    val lowPrice: Double? = null,
    val change: Change? = null,
)
