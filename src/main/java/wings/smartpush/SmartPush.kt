/*
 * Registers this app install with a push server and manages its channel subscriptions and
 * key-value metadata there. Setup starts with initiate: it fetches the Firebase messaging token,
 * then either registers the device or updates its token, and persists the returned device
 * identifier and token through WingsPreference. Every other server call reads that stored
 * identifier first and reports failure through the listener without a request when it is blank, so
 * initiate (or a prior registration) must succeed before channel or metadata calls can do
 * anything. Each request is a Retrofit call composed with wingsRxRetrofit, and its result reaches
 * the caller only through a Boolean callback, with failures recorded in Crashlytics.
 */
package wings.smartpush

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import kr.co.braterex.wings.R
import wings.preference.WingsPreference
import wings.retrofit.WingsRetrofitService
import wings.retrofit.model.DeviceIDGson
import wings.util.isDebug
import wings.util.rx.addTo
import wings.util.rx.wingsRxRetrofit

/**
 * Holds no state of its own: the device identifier and token live in WingsPreference, so each
 * method re-reads them on every call instead of caching them.
 */
object SmartPush {

    private const val SMARTPUSH_SUCCESS = "SUCC"

    /**
     * Produces the state code sent to the server with register and update requests: "3" (SANDBOX)
     * when isDebug reports true for the context, otherwise "1" (SIGN_IN).
     */
    private fun isSandbox(context: Context) =
        if (isDebug(context)) SmartPushState.SANDBOX.state else SmartPushState.SIGN_IN.state


    /**
     * Stores the serial returned by a successful registration; every channel and metadata call
     * later reads it back through loadDeviceIdentifier.
     */
    private fun saveDeviceIdentifier(context: Context, index: String) {
        with(WingsPreference(context)) {
            deviceIdentifier = index
        }
    }

    /**
     * Stores the Firebase token last sent to the server so initiate can tell on the next run
     * whether the token changed.
     */
    private fun saveDeviceToken(context: Context, index: String) {
        with(WingsPreference(context)) {
            token = index
        }
    }

    /**
     * True only once a non-blank identifier has been stored, which in the code shown happens only
     * after a SUCCESS registration.
     */
    fun hasDeviceIdentifier(context: Context) =
        WingsPreference(context).deviceIdentifier.isNotBlank()

    /**
     * Reads a fresh WingsPreference each call, so a value saved by another method is visible
     * immediately.
     */
    fun loadDeviceIdentifier(context: Context): String {
        return WingsPreference(context).deviceIdentifier
    }

    fun loadDeviceToken(context: Context): String {
        return WingsPreference(context).token
    }

    /**
     * Reconciles the current Firebase token with the server and calls the listener once with the
     * outcome; all network work happens asynchronously after this method returns.
     */
    fun initiate(activity: ComponentActivity, platform: String, listener: (Boolean) -> Unit) {
        // Read before the token request starts, so the branch taken below depends on the
        // identifier stored at call time, not at completion time.
        val deviceId = loadDeviceIdentifier(activity)
        // Token retrieval is asynchronous; the branching below runs in the completion callback.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed token fetch never reaches the server, so nothing stored changes.
                listener(false)
                return@addOnCompleteListener
            }

            // The non-null result is the token that is compared with the stored one and sent to
            // register or update.
            val firebaseToken: String? = task.result
            firebaseToken?.let { token ->
                if (deviceId.isBlank()) {
                    registerDevice(activity, platform, token) { isSuccess ->
                        saveDeviceToken(activity, token)
                        listener(isSuccess)
                    }
                } else {
                    // With an identifier present, the stored token decides whether an update
                    // request is needed.
                    val oldToken = loadDeviceToken(activity)
                    // An identifier without a saved token still triggers an update so the server
                    // receives the current token.
                    if (oldToken.isBlank()) {
                        updateDevice(activity, token) { isSuccess ->
                            if (isSuccess) saveDeviceToken(activity, token)
                            listener(isSuccess)
                        }
                    } else if (token != oldToken) {
                        // The token rotated since the last successful update, so the server is
                        // sent the new one; the stored token changes only when the update reports
                        // success, so a failed update is retried on the next initiate.
                        updateDevice(activity, token) { isSuccess ->
                            if (isSuccess) saveDeviceToken(activity, token)
                            listener(isSuccess)
                        }
                    } else {
                        // Stored token equals the current one, so no request is sent and the
                        // result is reported as success.
                        listener(true)
                    }
                }
            }

        }

    }

    private fun checkGooglePlayService(context: Context): String {
        val api: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
        api.isGooglePlayServicesAvailable(context)

        return "테스트 중 입니다."
    }

    /**
     * Sends a registration and, on a SUCCESS result, saves the server-issued serial as the device
     * identifier.
     */
    private fun registerDevice(
        activity: ComponentActivity, platform: String, token: String,
        listener: (Boolean) -> Unit
    ) {
        // A blank token is rejected before any request, with the listener called with false.
        if (token.isBlank()) {
            Firebase.crashlytics.recordException(Exception("Device registration error::Token is null or blank"))
            listener(false)
            return
        }

        // The list is positional: package name, platform, token, sandbox code, in that order;
        // reordering changes what each slot carries in the request.
        val keyList =
            listOf<String>(
                activity.packageName,
                platform,
                token,
                isSandbox(activity)
            )

        // A new service instance is created per call and the request runs through the shared
        // wingsRxRetrofit transformer.
        WingsRetrofitService.Device.create()
            .registerDevice(keyList)
            .compose(wingsRxRetrofit())
            .subscribe(
                {
                    // A response that arrives without error still counts only when its result is
                    // SUCCESS; any other result is treated as failure.
                    when (it.result) {
                        DeviceIDGson.Result.SUCCESS -> {
                            // This identifier is what every later update, channel and metadata
                            // call sends to the server.
                            saveDeviceIdentifier(activity, it.serial)
                            listener(true)
                        }
                        else -> {
                            // Server-side rejections are logged as a message only, while transport
                            // errors below are recorded as exceptions.
                            FirebaseCrashlytics.getInstance().log(it.message)
                            listener(false)
                        }
                    }
                },
                {
                    // Transport or parsing errors land here and are logged and recorded as
                    // non-fatal exceptions before reporting false.
                    Firebase.crashlytics.log("Device registration error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                    listener(false)
                }
            )
            .addTo(activity)
    }

    /**
     * Sends the current token for an already registered device; it needs both a non-blank token
     * and a stored identifier.
     */
    private fun updateDevice(activity: ComponentActivity, token: String, listener: (Boolean) -> Unit) {
        if (token.isBlank()) {
            Firebase.crashlytics.recordException(Exception("Device update error::Token is null or blank"))
            listener(false)
            return
        }

        // Updating without an identifier is impossible, so a blank one fails fast and the listener
        // gets false without a request.
        val id = loadDeviceIdentifier(activity)
        if (id.isBlank()) {
            Firebase.crashlytics.recordException(Exception("Device update error::Device id is blank"))
            listener(false)
            return
        }

        // Unlike registration, the identifier comes first and no platform is sent: identifier,
        // package name, token, sandbox code.
        val keyList =
            listOf<String>(
                id,
                activity.packageName,
                token,
                isSandbox(activity)
            )

        // Any emitted response counts as success here; the response body is not inspected.
        WingsRetrofitService.Device.create()
            .updateDevice(keyList)
            .compose(wingsRxRetrofit())
            .subscribe(
                {
                    listener(true)
                },
                {
                    // The device identifier is set as the Crashlytics user id so the recorded
                    // error can be tied to this device.
                    Firebase.crashlytics.setUserId(id)
                    Firebase.crashlytics.log("Device update error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                    listener(false)
                }
            )
            .addTo(activity)
    }

    /**
     * Asks the server to remove this device, sending only its stored identifier.
     */
    fun unregisterDevice(activity: ComponentActivity, listener: (Boolean) -> Unit) {
        val id = loadDeviceIdentifier(activity)
        if (id.isNullOrBlank()) {
            Firebase.crashlytics.recordException(Exception("Device unregistration error::Device id is blank"))
            listener(false)
            return
        }

        // The identifier is the only element sent.
        val keyList = listOf<String>(id)
        WingsRetrofitService.Device.create()
            .unregisterDevice(keyList)
            .compose(wingsRxRetrofit())
            .subscribe(
                {
                    listener(true)
                },
                {
                    Firebase.crashlytics.setUserId(id)
                    Firebase.crashlytics.log("Device unregistration error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                    listener(false)
                }
            )
            .addTo(activity)
    }

    /**
     * Subscribes the device to all given channels in one request; the request body is a map rather
     * than a list.
     */
    fun subscribeChannels(
        activity: ComponentActivity,
        channels: List<String>,
        listener: (Boolean) -> Unit
    ) {
        // An empty channel list fails immediately without touching the server.
        if (channels.isEmpty()) {
            Firebase.crashlytics.recordException(Exception("Channel subscribe error::Channel is empty"))
            listener(false)
            return
        }

        // Kept in a local so the error handlers below can tag Crashlytics with it.
        val deviceIndex = loadDeviceIdentifier(activity)
        val keyList =
            (deviceIndex
                .run {
                    // The blank branch yields null, which makes the elvis below report false and
                    // return from subscribeChannels itself.
                    if (this.isNullOrBlank()) {
                        Firebase.crashlytics.recordException(Exception("Channel subscribe error::Device id is blank"))
                        null
                    } else {
                        // Map keys come from the string resources device_idx and channels; the
                        // values are the identifier string and the whole channel list.
                        hashMapOf(
                            activity.getString(R.string.device_idx) to this,
                            activity.getString(R.string.channels) to channels
                        )
                    }
                }) ?: run {
                // Reached only when the identifier was blank; the return exits subscribeChannels,
                // so no request is made.
                listener(false)
                return
            }


        WingsRetrofitService.Channel.create()
            .subscribeChannel(keyList)
            .compose(wingsRxRetrofit())
            .subscribe(
                {
                    // The response is a list and only its first element's result decides success.
                    when (it[0].result) {
                        DeviceIDGson.Result.SUCCESS -> {
                            listener(true)
                        }
                        else -> {
                            Firebase.crashlytics.setUserId(deviceIndex)
                            Firebase.crashlytics.recordException(Exception("Channel subscribe error::Server error ${it[0].message}"))
                            listener(false)
                        }
                    }
                },
                {
                    Firebase.crashlytics.setUserId(deviceIndex)
                    Firebase.crashlytics.log("Channel subscribe error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                    listener(false)
                }
            )
            .addTo(activity)
    }

    /**
     * Unsubscribes from a single channel; blank identifier or empty channel name fails before any
     * request.
     */
    fun unsubscribeChannel(activity: ComponentActivity, channel: String, listener: (Boolean) -> Unit) {
        if (channel.isEmpty()) {
            Firebase.crashlytics.recordException(Exception("Channel unsubscribe error::Channel is empty"))
            listener(false)
            return
        }

        // Inside this inline run, this is the stored identifier and a return leaves
        // unsubscribeChannel itself.
        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Channel unsubscribe error::Device id is blank"))
                    listener(false)
                    return
                } else {
                    // Positional request: identifier first, then the channel name, which is why
                    // keyList[0] is used as the Crashlytics user id.
                    val keyList = arrayListOf(this, channel)
                    WingsRetrofitService.Channel.create()
                        .unsubscribeChannel(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // Only a SUCCESS result counts; any other result is recorded as a
                                // server error carrying the response message.
                                when(it.result) {
                                    DeviceIDGson.Result.SUCCESS -> {
                                        listener(true)
                                    }
                                    else -> {
                                        Firebase.crashlytics.setUserId(keyList[0])
                                        Firebase.crashlytics.recordException(Exception("Channel unsubscribe error::Server error ${it.message}"))
                                        listener(false)
                                    }
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Channel unsubscribe error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false)
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Fetches the channels this device is subscribed to, reporting an empty list with false on any
     * failure.
     */
    fun getChannelList(activity: ComponentActivity, listener: (Boolean, List<String>) -> Unit) {
        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Get Channel subscribe list error::Device id is blank"))
                    listener(false, emptyList())
                } else {
                    val keyList = listOf(this)
                    WingsRetrofitService.Channel.create()
                        .getChannelList(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // The records are nested lists and are flattened into one list,
                                // e.g. [["a","b"],["c"]] becomes ["a","b","c"].
                                listener(true, it.records.flatten())
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Get Channel subscribe list error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false, emptyList())
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Removes every channel subscription of this device in a single request keyed only by the
     * identifier.
     */
    fun clearChannels(activity: ComponentActivity, listener: (Boolean) -> Unit) {
        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Channel clear error::Device id is blank"))
                    listener(false)
                } else {
                    val keyList = listOf(this)
                    WingsRetrofitService.Channel.create()
                        .clearChannels(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // A non-SUCCESS result is only logged as a message, not recorded
                                // as an exception, before reporting false.
                                when(it.result) {
                                    DeviceIDGson.Result.SUCCESS -> {
                                        listener(true)
                                    }
                                    else -> {
                                        Firebase.crashlytics.setUserId(keyList[0])
                                        Firebase.crashlytics.log("Channel clear error::Server error ${it.message}")
                                        listener(false)
                                    }
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Channel clear error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false)
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Same request and result handling as the ComponentActivity overload, but it accepts any
     * Context and its subscription is not passed to addTo.
     */
    fun clearChannels(context: Context, listener: (Boolean) -> Unit) {
        loadDeviceIdentifier(context)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Channel clear error::Device id is blank"))
                    listener(false)
                } else {
                    val keyList = listOf(this)
                    WingsRetrofitService.Channel.create()
                        .clearChannels(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                when(it.result) {
                                    DeviceIDGson.Result.SUCCESS -> {
                                        listener(true)
                                    }
                                    else -> {
                                        Firebase.crashlytics.setUserId(keyList[0])
                                        Firebase.crashlytics.log("Channel clear error::Server error ${it.message}")
                                        listener(false)
                                    }
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Channel clear error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false)
                            }
                        )
                }
            }
    }

    /**
     * Stores several metadata entries for this device in one request; an empty map fails before
     * any network work.
     */
    fun putMetadata(
        activity: ComponentActivity,
        metadata: Map<String, String>,
        listener: (Boolean) -> Unit
    ) {

        if (metadata.isEmpty()) {
            Firebase.crashlytics.recordException(Exception("Metadata put error::Metadata is empty"))
            listener(false)
            return
        }

        // Kept in a local so the error handler can tag Crashlytics with the device identifier.
        val deviceIndex = loadDeviceIdentifier(activity)
        val keyList =
            deviceIndex
                .run {
                    // Returning here leaves putMetadata entirely, so keyList below is always a
                    // non-null map.
                    if (isNullOrBlank()) {
                        FirebaseCrashlytics.getInstance().recordException(Exception("Metadata put error::Device id is blank"))
                        listener(false)
                        return
                    } else {
                        // Map keys come from the device_idx and metadatas string resources; the
                        // metadata map is sent whole as one value.
                        hashMapOf(
                            activity.getString(R.string.device_idx) to this,
                            activity.getString(R.string.metadatas) to metadata
                        )
                    }
                }

        WingsRetrofitService.Metadata.create()
            .putMetadata(keyList)
            .compose(wingsRxRetrofit())
            .subscribe(
                {
                    // As with channel subscription, the response is a list and only its first
                    // element's result is checked.
                    when (it[0].result) {
                        DeviceIDGson.Result.SUCCESS -> {
                            listener(true)
                        }
                        else -> {
                            // A non-SUCCESS result reports false without writing anything to
                            // Crashlytics.
                            listener(false)
                        }
                    }
                },
                {
                    Firebase.crashlytics.setUserId(deviceIndex)
                    Firebase.crashlytics.log("Metadata put error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                    listener(false)
                }
            )
            .addTo(activity)
    }

    /**
     * Reads one metadata value by key; the listener gets the value with true, or null with false.
     */
    fun getMetadata(activity: ComponentActivity, key: String, listener: (Boolean, String?) -> Unit) {
        // On a non-null String this check is the same as isBlank, so whitespace-only keys are
        // rejected too.
        if (key.isNullOrBlank()) {
            Firebase.crashlytics.recordException(Exception("Metadata get error::Metadata key is empty"))
            listener(false, null)
            return
        }

        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Metadata get error::Device id is empty"))
                    listener(false, null)
                    return
                } else {
                    // Positional request: identifier first, then the metadata key.
                    val keyList = listOf(this, key)
                    WingsRetrofitService.Metadata.create()
                        .getMetadata(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // Success is decided by whether the response carries a value, not
                                // by a result code; a missing value logs the response key and
                                // reports false.
                                it.value?.run {
                                    listener(true, this)
                                } ?: run {
                                    Firebase.crashlytics.log("Metadata get error::Server error ${it.key}")
                                    listener(false, null)
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Metadata get error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false, null)
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Fetches all metadata for this device and hands the response map straight to the listener;
     * failures report an empty map.
     */
    fun getAllMetadata(
        activity: ComponentActivity,
        listener: (Boolean, Map<String, String>) -> Unit
    ) {
        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("All metadata get error::Device id is empty"))
                    listener(false, emptyMap())
                } else {
                    val keyList = listOf(this)
                    WingsRetrofitService.Metadata.create()
                        .getAllMetadata(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // The response itself is the key-value map, passed through
                                // unchanged.
                                listener(true, it)
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("All metadata get error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false, emptyMap())
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Deletes a single metadata entry by key; blank key or blank identifier fails before any
     * request.
     */
    fun removeMetadata(activity: ComponentActivity, key: String, listener: (Boolean) -> Unit) {
        val compositeDisposable = CompositeDisposable()
        if (key.isBlank()) {
            Firebase.crashlytics.recordException(Exception("Metadata remove error::Metadata key is empty"))
            listener(false)
            return
        }

        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Metadata remove error::Device id is empty"))
                    listener(false)
                } else {
                    // Positional request: identifier, then the key to remove.
                    val keyList = listOf(this, key)
                    WingsRetrofitService.Metadata.create()
                        .removeMetadata(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // Only a SUCCESS result counts; anything else is recorded as a
                                // server error with the device identifier set as user id.
                                when(it.result) {
                                    DeviceIDGson.Result.SUCCESS -> {
                                        listener(true)
                                    }
                                    else -> {
                                        Firebase.crashlytics.setUserId(keyList[0])
                                        Firebase.crashlytics.recordException(Exception("Metadata remove error::Server error ${it.message}"))
                                        listener(false)
                                    }
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Metadata remove error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false)
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Removes all metadata for this device in a single request keyed only by the identifier.
     */
    fun clearMetadata(activity: ComponentActivity, listener: (Boolean) -> Unit) {
        loadDeviceIdentifier(activity)
            .run {
                if (isNullOrBlank()) {
                    Firebase.crashlytics.recordException(Exception("Metadata clear error::Device id is empty"))
                    listener(false)
                } else {
                    val keyList = listOf(this)
                    WingsRetrofitService.Metadata.create()
                        .clearMetadata(keyList)
                        .compose(wingsRxRetrofit())
                        .subscribe(
                            {
                                // Success and failure follow the same SUCCESS check used by
                                // removeMetadata.
                                when(it.result) {
                                    DeviceIDGson.Result.SUCCESS -> {
                                        listener(true)
                                    }
                                    else -> {
                                        Firebase.crashlytics.setUserId(keyList[0])
                                        Firebase.crashlytics.recordException(Exception("Metadata clear error::Server error ${it.message}"))
                                        listener(false)
                                    }
                                }
                            },
                            {
                                Firebase.crashlytics.setUserId(keyList[0])
                                Firebase.crashlytics.log("Metadata clear error::Retrofit error ${it.message}")
                                Firebase.crashlytics.recordException(it)
                                listener(false)
                            }
                        )
                        .addTo(activity)
                }
            }
    }

    /**
     * Maps between these states and the string codes the server uses; isSandbox sends the SANDBOX
     * or SIGN_IN code as the state for register and update requests.
     */
    enum class SmartPushState(val state: String) {
        FAIL("-1"),
        NONE("0"),
        SIGN_IN("1"),
        SIGN_OUT("2"),
        SANDBOX("3");

        companion object {
            /**
             * Parses a code back to a state by exact string match, e.g. "2" gives SIGN_OUT and "3"
             * gives SANDBOX.
             */
            fun setState(state: String): SmartPushState {
                return when (state) {
                    NONE.state -> {
                        NONE
                    }
                    SIGN_IN.state -> {
                        SIGN_IN
                    }
                    SIGN_OUT.state -> {
                        SIGN_OUT
                    }
                    SANDBOX.state -> {
                        SANDBOX
                    }
                    else -> {
                        // Any code without an exact match, such as "9", maps to FAIL, and "-1"
                        // also ends here because FAIL has no branch of its own.
                        FAIL
                    }
                }
            }
        }
    }
}
