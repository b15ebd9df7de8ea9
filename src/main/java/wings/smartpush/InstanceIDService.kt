/*
 * Subclasses supply the activity a tap opens and the fallback title. A message becomes a local
 * notification through Wings.send. A refreshed token goes to the device update call only when an
 * identifier is already stored. It is written to WingsPreference only after that call succeeds.
 */
package wings.smartpush

import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import wings.notification.Wings
import wings.preference.WingsPreference
import wings.retrofit.WingsRetrofitService
import wings.util.isDebug

/**
 * Base of the app's messaging service: shows messages that carry a notification part, and hands a
 * new token to the push server for a device already registered.
 */
abstract class InstanceIDService : FirebaseMessagingService() {

    abstract fun getMainActivity(): Class<*>

    abstract fun getAppName(): String

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and are dropped here.
        val notification = remoteMessage.notification ?: return
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the activity instead of stacking
        // a new one.
        val intent = Intent(this, getMainActivity())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with UPDATE_CURRENT makes every notification share one PendingIntent;
        // FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A missing title falls back to the app name and a missing body to an empty string.
        Wings.send(
            this,
            Wings.wingsData(notification.title ?: getAppName(), notification.body ?: "", pendingIntent = pendingIntent)
        )
    }

    override fun onNewToken(token: String) {
        // An unregistered device sends its token on registration (SmartPush.initiate).
        val id = SmartPush.loadDeviceIdentifier(this)
        if (id.isBlank()) return

        // Debuggable builds register with the SANDBOX state and other builds with SIGN_IN.
        val state = if (isDebug(this)) SmartPush.SmartPushState.SANDBOX.state else SmartPush.SmartPushState.SIGN_IN.state
        // Sent as one list in the order identifier, package name, token, state.
        WingsRetrofitService.Device.create()
            .updateDevice(listOf(id, packageName, token, state))
            .subscribe(
                { WingsPreference(this).token = token },
                {
                    // On failure the preference keeps the previous token, and the error is only
                    // logged to Crashlytics.
                    Firebase.crashlytics.log("Device update error::Retrofit error ${it.message}")
                    Firebase.crashlytics.recordException(it)
                }
            )
    }
}
