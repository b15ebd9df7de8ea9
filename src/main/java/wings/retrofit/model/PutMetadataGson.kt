/*
 * Maps a JSON response with MESSAGE, VALUE, RESULT and KEY fields onto non-nullable strings.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class PutMetadataGson
constructor(

    @SerializedName("MESSAGE")
    val message: String,

    @SerializedName("VALUE")
    val value: String,

    @SerializedName("RESULT")
    val result: String,

    @SerializedName("KEY")
    val key: String
)
