/*
 * Gson model of a reply with MESSAGE and RESULT text fields, whose keys are held in private
 * constants.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ClearChannelGson
(
    @SerializedName( RESULT1 ) val message: String,
    @SerializedName( RESULT2 ) val result: String,
)
{
    companion object
    {
        private const val RESULT1 = "MESSAGE"
        private const val RESULT2 = "RESULT"
    }
}
