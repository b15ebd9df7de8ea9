/*
 * Carries one banned-word entry that Gson reads from JSON, including whether the entry is enabled.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class UnitedBanWordData(
    @SerializedName(ID) val id: Int,
    @SerializedName(WORD) val word: String,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
    @SerializedName(ENABLED) val enabled: Boolean,
) {
    companion object {
        private const val ID = "id"
        private const val WORD = "word"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * The JSON key is isEnabled, while the Kotlin property is named enabled, so this constant
         * links the two names.
         */
        private const val ENABLED = "isEnabled"
    }
}
