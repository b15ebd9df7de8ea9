/*
 * Gson model for the replies of the device, channel and metadata calls, holding every field any of
 * those replies may carry. Gson fills fields by their JSON keys and does not run the Kotlin
 * constructor. A key missing from a reply therefore leaves its field at the JVM default: null, or
 * 0 for state.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * state is the only numeric field, read as Int.
 */
data class DeviceIDGson
(
    @SerializedName( MESSAGE ) val message: String,
    @SerializedName( SERIAL ) val serial: String,
    @SerializedName( RESULT ) val result: Result,
    @SerializedName( CHANNEL ) val channel: String,
    @SerializedName( KEY ) val key: String,
    @SerializedName( VALUE ) val value: String,
    @SerializedName( RANDOM_KEY ) val randomKey: String,
    @SerializedName( STATE ) val state: Int,
    @SerializedName( VERSION ) val version: String
)
{
    // Gson maps the RESULT string to a constant through each @SerializedName, so "SUCC" becomes
    // SUCCESS, and value keeps that same wire string. An unlisted string decodes to null.
    enum class Result( val value: String )
    {
        @SerializedName( RESULT_SUCCESS ) SUCCESS( RESULT_SUCCESS ),
        @SerializedName( RESULT_FAIL ) FAIL( RESULT_FAIL ),
        @SerializedName( RESULT_FINISHED) FINISHED( RESULT_FINISHED )
    }

    companion object
    {
        private const val MESSAGE = "MESSAGE"
        private const val SERIAL = "SERIAL"
        private const val RESULT = "RESULT"
        private const val CHANNEL = "CHANNEL"
        private const val RESULT_SUCCESS = "SUCC"
        private const val RESULT_FAIL = "FAIL"
        private const val RESULT_FINISHED = "FINISHED"
        private const val KEY = "KEY"
        private const val VALUE = "VALUE"
        private const val RANDOM_KEY = "RANDOM_KEY"
        private const val VERSION = "VERSION"
        private const val STATE = "STATE"
    }
}
