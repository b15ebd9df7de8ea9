/*
 * Maps a JSON response with MESSAGE, CHANNEL and RESULT strings, taking the key names from private
 * companion constants.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class SubscribeChannelGson
constructor(

    @SerializedName(RESULT1)
    val message: String,

    @SerializedName(RESULT2)
    val channel: String,

    @SerializedName(RESULT3)
    val result: String
) {

    // The constants are numbered by position, so only their values show which key each maps.
    companion object {
        private const val RESULT1 = "MESSAGE"

        private const val RESULT2 = "CHANNEL"

        private const val RESULT3 = "RESULT"
    }
}
