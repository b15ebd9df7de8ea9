/*
 * Turns any of the three data shapes into a NotificationCompat.Builder that the caller can build
 * and post. Each branch starts from the normal data's base builder and sets its large icon. The
 * two big variants then attach an expanded style filled from their own fields. Because the class
 * is sealed, the when needs no else branch.
 */
package wings.notification.data

import android.content.Context
import androidx.core.app.NotificationCompat

sealed class WingsData {

    /**
     * 데이터 클래스을 알림 객체로 변환
     *
     * @param context 시스템에서 알림을 생성하려면 Context가 필요
     * @return [NotificationCompat.Builder]
     */
    fun build(context: Context): NotificationCompat.Builder {
        return when (this) {
            is WingsNormalData -> {
                toNotificationCompat(context).apply {
                    // The qualifier reads largeIcon from the data object, not from the
                    // NotificationCompat.Builder that is the receiver inside apply.
                    setLargeIcon(this@WingsData.largeIcon)
                }
            }
            is WingsBigPictureData -> {
                wingsNormalData.toNotificationCompat(context).apply {
                    setLargeIcon(wingsNormalData.largeIcon)
                    val builder = NotificationCompat.BigPictureStyle()
                    builder.bigPicture(bingPictureBitmap)
                    // The expanded view reuses the collapsed large icon, so a null largeIcon
                    // leaves both empty.
                    builder.bigLargeIcon(wingsNormalData.largeIcon)
                    // Blank or null values are skipped, so the style keeps the notification's own
                    // title.
                    if (!bigContentTitle.isNullOrBlank()) {
                        builder.setBigContentTitle(bigContentTitle)
                    }
                    if (!summaryText.isNullOrBlank()) {
                        builder.setSummaryText(summaryText)
                    }
                    setStyle(builder)
                }
            }
            is WingsBigTextData -> {
                wingsNormalData.toNotificationCompat(context).apply {
                    val builder = NotificationCompat.BigTextStyle()
                    builder.bigText(bigText)
                    // Unlike the picture branch, no big large icon is set here, so only the
                    // collapsed large icon is applied.
                    setLargeIcon(wingsNormalData.largeIcon)
                    if (!bigContentTitle.isNullOrBlank()) {
                        builder.setBigContentTitle(bigContentTitle)
                    }
                    if (!summaryText.isNullOrBlank()) {
                        builder.setSummaryText(summaryText)
                    }
                    setStyle(builder)
                }
            }
        }
    }
}
