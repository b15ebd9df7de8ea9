/*
 * Builds and posts local notifications. wingsData turns a title, text and defaults into
 * WingsNormalData through WingsNormalDsl. send gives each post a new id kept in shared
 * preferences, creates channels on Android O and later when needed, and hands the built
 * notification to NotificationManagerCompat. sendForJava chains both, wrapping the normal data in
 * a big-picture style once an image loads, or in a big-text style when there is no picture URL.
 */
package wings.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kr.co.braterex.wings.R
import wings.notification.data.WingsBigPictureDsl
import wings.notification.data.WingsBigTextDsl
import wings.notification.data.WingsData
import wings.notification.data.WingsNormalData
import wings.notification.data.WingsNormalDsl

object Wings {

    private const val KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID"

    fun send(context: Context, data: WingsData) {
        val notificationId = getNotificationId(context)
        // Channels are created here only when WingsChannel.hasChannelList returns false, so
        // posting does not depend on the content provider having run first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !WingsChannel.hasChannelList(context)) WingsChannel.createDefaultChannels(context)
        NotificationManagerCompat.from(context).notify(notificationId, data.build(context).build())
    }

    /**
     * Ids start at 1 and grow by one per call: a stored 0 returns 1 and stores 1, and the next
     * call returns 2, so successive notifications do not replace one another.
     */
    private fun getNotificationId(context: Context): Int {
        val preference = context.getSharedPreferences(
            context.getString(R.string.preference_name),
            Activity.MODE_PRIVATE
        )
        val notificationId = preference.getInt(KEY_NOTIFICATION_ID, 0)
        preference.edit().putInt(KEY_NOTIFICATION_ID, notificationId + 1).apply()
        return notificationId + 1
    }

    object Options {
        const val DEFAULT_CHANNEL_ID = "smartpush_default"
        const val DEFAULT_CHANNEL_NAME = "스마트푸시"
        const val DEFAULT_CHANNEL_DESC = ""
    }

    @JvmOverloads
    fun wingsData(
        title: String, text: String,
        channelId: String = Options.DEFAULT_CHANNEL_ID,
        @DrawableRes smallIcon: Int = R.drawable.ic_message_white_24dp,
        @ColorRes colorRes: Int = R.color.colorPrimary,
        pendingIntent: PendingIntent? = null,
        buildRoosterNormal: WingsNormalDsl.() -> Unit = { }
    ): WingsNormalData {
        val dsl =
            WingsNormalDsl(
                title,
                text,
                channelId,
                smallIcon,
                colorRes
            )
        dsl.pendingIntent = pendingIntent
        // The builder runs after pendingIntent is set, so a value assigned inside it overrides the
        // parameter.
        buildRoosterNormal(dsl)
        return dsl.build()
    }

    fun sendForJava(
        context: Context, appName: String, message: String, pendingIntent: PendingIntent,
        profileUrl: String?, bigPictureUrl: String?
    ) {
        val data = wingsData(appName, message) {
            this.pendingIntent = pendingIntent

            // The profile bitmap is loaded before the data is built, so it shows as the large
            // icon; a failed load (or a call on the main thread) leaves the icon out.
            if (!profileUrl.isNullOrBlank()) {
                largeIcon = try {
                    Glide.with(context).asBitmap().load(profileUrl).submit().get()
                } catch (e: Exception) {
                    null
                }
            }
        }

        // With a picture URL, sending waits for Glide's asynchronous load and happens in
        // onResourceReady; without one, the message is sent at once as big text.
        if (!bigPictureUrl.isNullOrBlank()) {
            Glide.with(context)
                .asBitmap()
                .load(bigPictureUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Built from the normal data and the loaded bitmap, then posted with a
                        // fresh id through send.
                        val bigPictureData =
                            WingsBigPictureDsl(data, resource).build()

                        send(context, bigPictureData)
                    }
                })
        } else {
            send(context, WingsBigTextDsl(data, message).build())
        }
    }
}
