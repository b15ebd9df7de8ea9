/*
 * Describes one streamer record as Gson parses it from JSON. Each property is bound to the JSON
 * key held in a private companion constant, and the partner field holds a nested PartnersData
 * object.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class StreamerData(
    @SerializedName(ID) val id: Int,
    @SerializedName(STREAMER_NAME) val streamerName: String,
    @SerializedName(STREAMER_ROLE) val streamerRole: String,
    @SerializedName(PARTNER) val partner: PartnersData,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
) {
    companion object {
        private const val ID = "id"
        private const val STREAMER_NAME = "streamerName"
        private const val STREAMER_ROLE = "streamerRole"
        /**
         * The value under this key is an object, and it is parsed into PartnersData.
         */
        private const val PARTNER = "partner"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
