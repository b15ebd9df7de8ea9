/*
 * Maps a JSON response with MESSAGE, VERSION and RESULT; VERSION is kept as text.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class UpdateGson
constructor(

    @SerializedName("MESSAGE")
    val message: String,

    @SerializedName("VERSION")
    val version: String,

    @SerializedName("RESULT")
    val result: String
)
