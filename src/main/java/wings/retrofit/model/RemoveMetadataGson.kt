/*
 * Maps a JSON response holding only MESSAGE and RESULT strings.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class RemoveMetadataGson
constructor(

    @SerializedName("MESSAGE")
    val message: String,

    @SerializedName("RESULT")
    val result: String
)
