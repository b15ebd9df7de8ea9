/*
 * Maps the same MESSAGE, CHANNEL and RESULT layout as SubscribeChannelGson, in a separate type for
 * the unsubscribe reply.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class UnSubscribeChannelGson
constructor(

    @SerializedName(RESULT1)
    val message: String,

    @SerializedName(RESULT2)
    val channel: String,

    @SerializedName(RESULT3)
    val result: String
) {

    // RESULT1 to RESULT3 hold MESSAGE, CHANNEL and RESULT, in constructor order.
    companion object {
        private const val RESULT1 = "MESSAGE"

        private const val RESULT2 = "CHANNEL"

        private const val RESULT3 = "RESULT"
    }
}
