/*
 * Builds the notifications shown while a broadcast plays. makeNotification uses
 * NotificationCompat, and makeMediaNotification builds a framework MediaStyle notification with
 * one action that reopens LiveActivity in a fresh task. On API 26 and up, both first register the
 * high-importance channel through makeChannel; registering an existing channel id again does not
 * create a second channel. getChannel reuses the registered channel or creates it, then turns on
 * lights and vibration on the returned object. Both notifications are ongoing and auto-cancel.
 */
package kr.co.braterex.twice.util

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.app.NotificationCompat
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.live.LiveActivity

object TwiceNoticitaion {
    /**
     * CHANNEL_ID is shared by makeChannel, getChannel and both builders, so every notification
     * here posts to the same channel.
     */
    private const val CHANNEL_ID = "TWICE_CHANNEL"
    private const val TITLE = "방송 플레이어"
    private const val CONTENT = "방송이 실행 중 입니다."
    private const val CHANNEL_NAME = "방송 알림 채널"

    fun makeNotification(
        context: Context,
        title: String = TITLE,
        content: String = CONTENT,
        pendingIntent: PendingIntent,
        smallIcon: Int
    ): Notification {
        // Channels do not exist below API 26, so the channel-less constructor is used there.
        // Otherwise the channel is registered before building so that the id it names exists.
        val builder = if (Build.VERSION.SDK_INT < 26) {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(context)
        } else {
            makeChannel(context)
            NotificationCompat.Builder(context, CHANNEL_ID)
        }
        builder.setTicker("$title: $content")
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setContentIntent(pendingIntent)
        // Priority and defaults only take effect below API 26; on newer systems the channel's
        // IMPORTANCE_HIGH decides instead.
        builder.priority = NotificationCompat.PRIORITY_HIGH
        // -1 sets every default bit, the same as Notification.DEFAULT_ALL: sound, vibration and
        // lights.
        builder.setDefaults(-1)
        builder.setSmallIcon(smallIcon)
        builder.setAutoCancel(true)
        // Because it is ongoing, the user cannot swipe it away, so auto-cancel only removes it
        // when the content intent is tapped.
        builder.setOngoing(true)
        return builder.build()
    }

    @TargetApi(26)
    fun makeMediaNotification(
        context: Context,
        title: String = TITLE,
        content: String = CONTENT,
        pendingIntent: PendingIntent,
        smallIcon: Int
    ): Notification {

        val builder =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                Notification.Builder(context)
            } else {
                makeChannel(context)
                Notification.Builder(context, CHANNEL_ID)
            }

        // These setters are deprecated and ignored from API 26, where the channel importance
        // applies, so they are only called on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            builder.setPriority(Notification.PRIORITY_HIGH)
            @Suppress("DEPRECATION")
            builder.setDefaults(Notification.DEFAULT_ALL)
        }
        builder.setTicker("$title: $content")
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(smallIcon)
        builder.setAutoCancel(true)
        builder.setOngoing(true)

        // Tapping the action starts LiveActivity in a new task and clears any existing task first.
        val intent =
            Intent(
                context,
                LiveActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        // FLAG_IMMUTABLE exists from API 23. With request code 0 and FLAG_UPDATE_CURRENT, repeated
        // calls reuse one PendingIntent and refresh its intent.
        val closePendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT)
        }

            // The deprecated int-icon constructor is called directly here, not through
            // actionBuilder.
            @Suppress("DEPRECATION")
            builder.addAction(
                Notification.Action.Builder(
                    R.drawable.common_google_signin_btn_icon_light,
                    "1",
                    closePendingIntent
                ).build()
            )

        // Compact view indices refer to added actions. Only one action is added before this, so
        // only index 0 is shown.
        builder.setStyle(
            Notification.MediaStyle().setShowActionsInCompactView(
                0
            )
        )

        return builder.build()
    }

    /**
     * at API 23 dose not support Icon
     */
    @TargetApi(23)
    private fun actionBuilder(
        context: Context,
        icon: Int,
        title: String,
        pendingIntent: PendingIntent
    ): Notification.Action.Builder {

        // The Icon-based constructor only exists from API 23, so older versions pass the drawable
        // resource id directly.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            Notification.Action.Builder(icon, title, pendingIntent)
        } else {
            Notification.Action.Builder(
                Icon.createWithResource(context, icon),
                title,
                pendingIntent
            )
        }
    }

    /**
     * at Api 26 need to create channel
     */
    @TargetApi(26)
    fun makeChannel(context: Context): NotificationChannel {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.description = ""
        nm.createNotificationChannel(channel)
        return channel
    }

    /**
     * get Channel with check is exist
     */
    @TargetApi(26)
    fun getChannel(context: Context): NotificationChannel {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If the channel is not registered yet, it is created through makeChannel. Lights and
        // vibration are then set on whichever channel object is returned.
        return (nm.getNotificationChannel(CHANNEL_ID)
            ?: makeChannel(context)).apply {
                enableLights(true)
                enableVibration(true)
            }
    }

}
