/*
 * Declares the Retrofit endpoints for a push server's random-key, device, channel and metadata
 * calls. Each call returns an RxJava2 Observable, and Gson decodes the JSON reply into it. The
 * outer interface holds the random-key request. The nested Device, Channel and Metadata interfaces
 * each get a proxy from their own companion create(), which builds a fresh client through the
 * private json() builder. The outer create() builds its own client with the same base URL, call
 * adapter and converter. A request is only sent when its Observable is subscribed.
 */
package wings.retrofit

import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import wings.retrofit.model.ChannelGson
import wings.retrofit.model.DeviceIDGson
import wings.retrofit.model.MetadataGson
import wings.retrofit.model.RandomKeyGson

interface WingsRetrofitService
{
    companion object
    {
        // Retrofit requires a base URL that ends in a slash, and the relative endpoint paths below
        // are appended to it.
        private const val SMART_PUSH_SERVER = "https://push-api.example/"
        private const val SMART_PUSH_SERVER_TEST = "https://push-api.test.example/"

        private const val RANDOM_KEY = "device/registerRandomKey"
        // Query parameter names for randomKey, in the order of its parameters.
        private const val RANDOM_KEY_QUERY1 = "os"
        private const val RANDOM_KEY_QUERY2 = "service"
        private const val RANDOM_KEY_QUERY3 = "app"
        private const val RANDOM_KEY_QUERY4 = "version"

        // A new Retrofit instance is built on every call, so each nested create() gets its own
        // client rather than a shared one.
        private fun json(): Retrofit
        {
            return Retrofit.Builder()
                .baseUrl( SMART_PUSH_SERVER )
                .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                .addConverterFactory( GsonConverterFactory.create() )
                .build()
        }

        // Builds the proxy for the outer interface only; nested interfaces must be created through
        // their own companions.
        fun create(): WingsRetrofitService
        {
            val retrofit = Retrofit.Builder()
                .baseUrl( SMART_PUSH_SERVER )
                .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                .addConverterFactory( GsonConverterFactory.create() )
                .build()

            return retrofit.create( WingsRetrofitService::class.java )
        }
    }

    // For example, randomKey("a", "b", "c", "1") sends GET
    // device/registerRandomKey?os=a&service=b&app=c&version=1, with values URL-encoded, and Gson
    // reads the body into RandomKeyGson.
    @GET( RANDOM_KEY )
    fun randomKey(
        @Query( RANDOM_KEY_QUERY1 ) os: String,
        @Query( RANDOM_KEY_QUERY2 ) service: String,
        @Query( RANDOM_KEY_QUERY3 ) app: String,
        @Query( RANDOM_KEY_QUERY4 ) version: String,
    ) : Observable<RandomKeyGson>

    // Each call POSTs its string list as a JSON array body and decodes the reply as DeviceIDGson.
    // A reply Gson cannot parse reaches the subscriber as an error.
    interface Device
    {
        companion object
        {
            private const val CHECK_DEVICE = "device/checkDeviceIdentifier"
            private const val REGISTER_DEVICE = "device/registerDeviceEx"
            private const val UNREGISTER_DEVICE = "device/unregisterDevice"
            private const val UPDATE_DEVICE = "device/updateDeviceEx"

            // Private members of the outer companion are visible here because this interface is
            // nested inside it.
            fun create(): Device
            {
                return WingsRetrofitService.json().create( Device::class.java )
            }
        }

        @POST( CHECK_DEVICE )
        fun checkDevice(
            @Body raw: List<String>,
        ) : Observable<DeviceIDGson>

        @POST( REGISTER_DEVICE )
        fun registerDevice(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>

        @POST( UNREGISTER_DEVICE )
        fun unregisterDevice(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>

        @POST( UPDATE_DEVICE )
        fun updateDevice(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>
    }

    // Most calls POST a JSON string array, but subscribeChannel uses PUT with a JSON object body
    // and expects a JSON array in reply.
    interface Channel
    {
        companion object
        {
            private const val CLEAR_CHANNELS = "device/clearChannels"
            private const val GET_CHANNEL_LIST = "device/getChannelList"
            private const val SUBSCRIBE_CHANNEL = "device/subscribeChannels"
            private const val UNSUBSCRIBE_CHANNEL = "device/unsubscribeChannel"

            fun create(): Channel
            {
                return WingsRetrofitService.json().create( Channel::class.java )
            }
        }

        @POST( CLEAR_CHANNELS )
        fun clearChannels(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>

        // Only this call decodes into ChannelGson, a table of column names and string rows.
        @POST( GET_CHANNEL_LIST )
        fun getChannelList(
            @Body raw: List<String>
        ) : Observable<ChannelGson>

        // Gson writes the map as a JSON object and serializes each value by its runtime type. The
        // reply must be a JSON array, or the Observable emits a parse error.
        @PUT( SUBSCRIBE_CHANNEL )
        fun subscribeChannel(
            @Body raw: HashMap<String, Any>
        ) : Observable<List<DeviceIDGson>>

        @POST( UNSUBSCRIBE_CHANNEL )
        fun unsubscribeChannel(
            @Body raw: ArrayList<String>
        ) : Observable<DeviceIDGson>
    }

    // Follows the Channel pattern: string-array POSTs, plus one PUT whose map body yields a list
    // of replies.
    interface Metadata
    {
        companion object
        {
            private const val CLEAR_METADATA = "device/clearMetadatas"
            private const val GET_ALL_METADATA = "device/getAllMetadataEx"
            private const val GET_METADATA = "device/getMetadata"
            private const val PUT_METADATA = "device/putMetadatas"
            private const val REMOVE_METADATA = "device/removeMetadata"

            fun create(): Metadata
            {
                return WingsRetrofitService.json().create( Metadata::class.java )
            }
        }

        @POST( CLEAR_METADATA )
        fun clearMetadata(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>

        // The reply is decoded straight into a map, so it must be a single flat JSON object.
        @POST( GET_ALL_METADATA )
        fun getAllMetadata(
            @Body raw: List<String>
        ) : Observable<Map<String, String>>

        @POST( GET_METADATA )
        fun getMetadata(
            @Body raw: List<String>
        ) : Observable<MetadataGson>

        // Same shape as subscribeChannel: a map sent as a JSON object via PUT, with a JSON array
        // expected back.
        @PUT( PUT_METADATA )
        fun putMetadata(
            @Body raw: HashMap<String, Any>
        ) : Observable<List<DeviceIDGson>>

        @POST( REMOVE_METADATA )
        fun removeMetadata(
            @Body raw: List<String>
        ) : Observable<DeviceIDGson>
    }
}
