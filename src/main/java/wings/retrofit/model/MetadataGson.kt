/*
 * Maps a JSON object's KEY and VALUE fields; either may be null.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class MetadataGson
constructor(

    @SerializedName("KEY")
    val key: String?,

    @SerializedName("VALUE")
    val value: String?
)
