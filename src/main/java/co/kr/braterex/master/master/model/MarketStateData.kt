/*
 * Holds one market-state record read by Gson from JSON. Its identity rests only on exchangeCountry
 * and timestamp. id and the three counts play no part in equals or hashCode, so two records that
 * differ only in counts compare equal.
 */
package co.kr.braterex.master.master.model

import com.google.gson.annotations.SerializedName

data class MarketStateData(
    @SerializedName("id") val id: Int?,
    @SerializedName("exchangeCountry") val exchangeCountry: String,
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("count") val count: Int?,
    @SerializedName("spotCount") val spotCount: Int?,
    @SerializedName("indexCount") val indexCount: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null)
            return false

        val localOther = other as? MarketStateData

        // A blank country matches any other blank country, so "" and " " compare equal here.
        if (exchangeCountry.isNotBlank()) {
            if (exchangeCountry != localOther?.exchangeCountry)
                return false
        } else {
            if (!(localOther == null || localOther.exchangeCountry.isBlank()))
                return false
        }

        // Timestamps must both be null or hold the same value.
        if (timestamp != null) {
            if (timestamp != localOther?.timestamp)
                return false
        } else {
            if (localOther?.timestamp != null)
                return false
        }

        return true
    }

    /**
     * hashCode uses exchangeCountry (any blank value hashes alike) and timestamp, matching equals.
     */
    override fun hashCode(): Int {
        val countryHash = if (exchangeCountry.isBlank()) 0 else exchangeCountry.hashCode()
        return 31 * countryHash + (timestamp?.hashCode() ?: 0)
    }
}
