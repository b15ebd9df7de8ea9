/*
 * Holds the base fields of a notification and turns them into a NotificationCompat.Builder,
 * branching on API level for channels and colour. toBigPicture and toBigText wrap an instance into
 * the expanded variants through DSL builders whose lambdas default to doing nothing. Instances
 * come only from the nested Builder, where title and text are required and the other fields have
 * defaults.
 */
package wings.notification.data

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import kr.co.braterex.wings.R

class WingsNormalData private constructor(
    private val title: String,
    private val text: String,
    private val channelId: String,
    val smallIcon: Int,
    private val pendingIntent: PendingIntent?,
    val largeIcon: Bitmap?,
    val notificationColor: Int,
    val showTime: Int,
    val autoCancel: Boolean
) : WingsData() {

    internal fun toNotificationCompat(context: Context): NotificationCompat.Builder {
        // Below API 26 no channel id is passed and the system default sound, vibration and lights
        // are used. From API 26 on, the channel id is used and the background is colorized.
        val builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .apply {
                    // On these older devices the colour is only set at API 21 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                notificationColor,
                                null
                            )
                        )
                    }
                }
        } else {
            NotificationCompat.Builder(context, channelId).apply {
                // notificationColor is a colour resource id resolved without a theme, so an id
                // that is not a colour resource makes getColor throw Resources.NotFoundException.
                setColor(ResourcesCompat.getColor(context.resources, notificationColor, null))
                setColorized(true)
            }
        }
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(text).apply {
                if (pendingIntent != null) {
                    setContentIntent(pendingIntent)
                }
            }
            .setTicker(title)
            .setWhen(System.currentTimeMillis() + showTime)
            .setAutoCancel(autoCancel)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder
    }

    /**
     * BigPicture dsl
     *
     * @param bigPictureBitmap [android.graphics.Bitmap]
     * @param buildDsl DSL
     * @return [wings.notification.data.WingsBigPictureData]
     */
    fun toBigPicture(
        bigPictureBitmap: Bitmap,
        buildDsl: WingsBigPictureDsl.() -> Unit = {},
    ) = WingsBigPictureDsl(this, bigPictureBitmap).apply(buildDsl).build()

    /**
     * BigText dsl
     *
     * @param bigText Notification 확장 큰 텍스트
     * @param buildDsl DSL
     * @return [wings.notification.data.WingsBigTextData]
     */
    fun toBigText(
        bigText: String,
        buildDsl: WingsBigTextDsl.() -> Unit = {},
    ) = WingsBigTextDsl(this, bigText).apply(buildDsl).build()

    /**
     * Open so that WingsNormalDsl can extend it. Channel id, small icon and colour resource have
     * defaults, while title and text must be given.
     */
    open class Builder(
        private val title: String,
        private val text: String,
        private val channelId: String = "smartpush_default",
        val smallIcon: Int = R.drawable.ic_message_white_24dp,
        private val notificationColor: Int = R.color.colorPrimary
    ) {
        // When null, no large icon is shown, and for big pictures no expanded large icon either.
        var largeIcon: Bitmap? = null
        var pendingIntent: PendingIntent? = null
        // This value is added in milliseconds to the current time to set the notification
        // timestamp, so 60000 shows a time one minute ahead and 0 shows the moment the builder is
        // made.
        var showTime: Int = 0
        // When true, the notification is dismissed when the user taps it.
        var autoCancel: Boolean = true

        // Captures the field values at the time of the call, so later assignments to this builder
        // do not change the returned object.
        fun build(): WingsNormalData {
            return WingsNormalData(
                title,
                text,
                channelId,
                smallIcon,
                pendingIntent,
                largeIcon,
                notificationColor,
                showTime,
                autoCancel
            )
        }

    }
}
