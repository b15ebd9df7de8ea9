/*
 * Maps a JSON response with MESSAGE, RANDOMKEY and RESULT strings; the properties are var, so they
 * can be reassigned after parsing.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class RandomKeyGson
constructor(

    @SerializedName(MESSAGE)
    var message: String,

    @SerializedName(RANDOM_KEY)
    var randomKey: String,

    @SerializedName(RESULT)
    var result: String
) {

    companion object {
        private const val MESSAGE = "MESSAGE"

        /**
         * The JSON key has no underscore, unlike the randomKey property name.
         */
        private const val RANDOM_KEY = "RANDOMKEY"

        private const val RESULT = "RESULT"
    }
}
