/*
 * Carries one instrument's market, codes, names and grouping as read by Gson from JSON, typed as a
 * Master. Equality is spelled out over all ten constructor fields. The data-class hashCode covers
 * the same fields, so equal objects hash alike.
 */
package co.kr.braterex.master.master.model

import com.google.gson.annotations.SerializedName

/**
 * exchangeCountry and market are var, so changing either after the object is stored in a hash set
 * or used as a map key changes its hash.
 */
data class SimpleStockMaster(
    @SerializedName("exchangeCountry") var exchangeCountry: String?,
    @SerializedName("market") var market: String,
    @SerializedName("shortCode") val shortCode: String,
    @SerializedName("koreanName") val koreanName: String?,
    @SerializedName("englishName") val englishName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("isIndex") val isIndex: Boolean,
    @SerializedName("code") val code: String,
    @SerializedName("securityGroup") val securityGroup: String?,
    @SerializedName("searchCho") val searchCho: String?
) : Master {

    /**
     * Nullable fields compare by ==, so null matches only null and strings compare
     * case-sensitively.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SimpleStockMaster)
            return false

        if (this.exchangeCountry != other.exchangeCountry)
            return false

        if (this.market != other.market)
            return false

        if (this.shortCode != other.shortCode)
            return false

        if (this.koreanName != other.koreanName)
            return false

        if (this.englishName != other.englishName)
            return false

        if (this.countryCode != other.countryCode)
            return false

        if (this.isIndex != other.isIndex)
            return false

        if (this.code != other.code)
            return false

        if (this.securityGroup != other.securityGroup)
            return false

        if (this.searchCho != other.searchCho)
            return false

        return true
    }
}
