/*
 * Builds and registers the app's notification channels from Android O on. Both methods work from
 * the same default list, rebuilt on every call, so the check and the creation always agree on the
 * ids.
 */
package wings.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object WingsChannel {

    private fun defaultChannels() = listOf(
        NotificationChannel(
            Wings.Options.DEFAULT_CHANNEL_ID,
            Wings.Options.DEFAULT_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply { description = Wings.Options.DEFAULT_CHANNEL_DESC }
    )

    /**
     * True when every default channel exists already.
     */
    fun hasChannelList(context: Context): Boolean {
        val manager = context.getSystemService(NotificationManager::class.java)
        // True only when every default id is already registered with the system; one missing id
        // makes the whole result false.
        return defaultChannels().all { manager.getNotificationChannel(it.id) != null }
    }

    fun createDefaultChannels(context: Context) {
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannels(defaultChannels())
    }
}
