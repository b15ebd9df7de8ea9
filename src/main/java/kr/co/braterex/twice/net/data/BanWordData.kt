/*
 * Gson model of one banned word with its enabled flag; createdAt and updatedAt stay unparsed
 * strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class BanWordData(

    @SerializedName(ID)
    val id: Int,
    @SerializedName(WORD)
    val word: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(ENABLED)
    val enabled: Boolean
) {
    companion object {
        private const val ID = "id"
        private const val WORD = "word"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * If a response omits this key, Gson leaves enabled false rather than failing.
         */
        private const val ENABLED = "enabled"
    }
}
