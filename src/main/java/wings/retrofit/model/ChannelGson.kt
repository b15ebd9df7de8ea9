/*
 * Gson model of a tabular reply read from the JSON keys Columns and Records.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChannelGson
(
    @SerializedName( RESULT1 ) val columns: List<String>,
    @SerializedName( RESULT2 ) val records: List<List<String>>,
)
{
    companion object
    {
        private const val RESULT1 = "Columns"
        private const val RESULT2 = "Records"
    }
}
