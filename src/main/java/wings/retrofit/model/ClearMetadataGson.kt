/*
 * Gson model of a reply with MESSAGE and RESULT text fields.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ClearMetadataGson
(
    @SerializedName( "MESSAGE" ) val message: String,
    @SerializedName( "RESULT" ) val result: String
)
