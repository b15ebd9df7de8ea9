/*
 * Gson model of a reply with MESSAGE, STATE and RESULT text fields. The JSON key names are kept as
 * private constants, so the annotations get compile-time values.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class CheckDeviceGson
(
    @SerializedName( RESULT1 ) val message: String,
    @SerializedName( RESULT2 ) val state: String,
    @SerializedName( RESULT3 ) val result: String,
)
{
    companion object
    {
        private const val RESULT1 = "MESSAGE"
        private const val RESULT2 = "STATE"
        private const val RESULT3 = "RESULT"
    }
}
