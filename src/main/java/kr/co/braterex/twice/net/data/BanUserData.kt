/*
 * Gson model of a banned user; private constants hold the JSON keys, so nickName reads from
 * "nickname", and both dates stay unparsed strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class BanUserData(

    @SerializedName(ID)
    val id: Long,
    @SerializedName(NICK_NAME)
    val nickName: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String
) {
    companion object {
        private const val ID = "id"
        private const val NICK_NAME = "nickname"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
