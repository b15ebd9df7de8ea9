/*
 * Turns incoming Firebase messages into notifications: a message with a notification part goes
 * straight to the base service, while a data-only message is unpacked field by field using the
 * keys in the companion object. Each data message first launches SmartPushActivity with the
 * decoded body, then builds a MainActivity intent that carries every field as an extra. The
 * notiType value chooses the tap target: the live and app types reopen MainActivity, "Link" opens
 * the externalLink URI, and anything else goes to Wings with only the title and body. Exceptions
 * thrown after the fields are read are caught and printed, not rethrown.
 */
package kr.co.braterex.gachinet2

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import java.net.URLDecoder
import kr.co.braterex.gachinet2.presentations.MainActivity
import kr.co.braterex.gachinet2.presentations.smartpush.SmartPushActivity
import wings.notification.Wings
import wings.smartpush.InstanceIDService

class GCMListenerService : InstanceIDService() {

    override fun getMainActivity(): Class<*> = MainActivity::class.java

    override fun getAppName(): String = getString(R.string.app_name)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with a notification part is shown by the base class alone.
        if (remoteMessage.notification != null) return super.onMessageReceived(remoteMessage)

        val dataMap = remoteMessage.data
        // A missing title falls back to getAppName, the R.string.app_name text.
        val title = dataMap[FIELD_TITLE] ?: getAppName()
        // Only the message body arrives URL-encoded
        val body = try {
            // URLDecoder turns "+" into a space and each %XX into UTF-8 bytes, so "a+b%21" becomes
            // "a b!". A missing body passes null, which throws and lands in the catch, giving "".
            // A malformed escape also throws, so the raw text is kept.
            URLDecoder.decode(dataMap[FIELD_MESSAGE], "UTF-8")
        } catch (e: Exception) {
            dataMap[FIELD_MESSAGE] ?: ""
        }
        val type = dataMap[FIELD_TYPE] ?: ""
        val master = dataMap[FIELD_MASTER] ?: ""
        val masterId = dataMap[FIELD_MASTER_ID] ?: ""
        // profileURL, imageURL, screenType and tabIndex stay nullable and are passed on as null
        // extras when absent. The other fields default to "".
        val profileURL = dataMap[FIELD_PROFILE]
        val externalLink = dataMap[FIELD_LINK] ?: ""
        val attachmentUrl = dataMap[FIELD_IMAGE]

        val screenType = dataMap[FIELD_SCREEN_TYPE]
        val tabIndex = dataMap[FIELD_INDEX]

        // The millisecond clock, truncated to Int, is the PendingIntent request code. Extras are
        // ignored when PendingIntents are matched, so with a shared code FLAG_UPDATE_CURRENT would
        // overwrite earlier notifications' extras.
        val id = System.currentTimeMillis().toInt()

        try {
            // The popup; a second message while it shows reaches it through onNewIntent (singleTop).
            startActivity(Intent(applicationContext, SmartPushActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(SmartPushActivity.MESSAGE, body))

            val intent = Intent(applicationContext, MainActivity::class.java)
                .apply {
                    // CLEAR_TOP plus SINGLE_TOP brings an existing MainActivity forward and hands
                    // it these extras through onNewIntent, instead of stacking a new copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("body", body)
                    putExtra("notiType", type)
                    putExtra("master", master)
                    putExtra("masterId", masterId)
                    putExtra("profileURL", profileURL)
                    putExtra("externalLink", externalLink)
                    putExtra("imageURL", attachmentUrl)
                    putExtra("screenType", screenType)
                    putExtra("tabIndex", tabIndex)
                }
            // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get the same
            // PendingIntent without it.
            val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    applicationContext,
                    id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // 알림 탭할 때 동작 설정
            when (type) {
                "LivePaid", "LiveFree", "App" -> {
                    Wings.sendForJava(
                        this@GCMListenerService,
                        title,
                        body,
                        contentIntent,
                        profileURL,
                        attachmentUrl
                    )
                }

                "Link" -> {
                    val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
                    // The request code is fixed at 499. The URI takes part in intent matching, so
                    // links with different URLs still get separate PendingIntents, while repeats
                    // of one URL share a single updated entry.
                    val linkContentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getActivity(
                            this,
                            499,
                            linkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            this,
                            499,
                            linkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                    Wings.sendForJava(
                        this,
                        title,
                        body,
                        linkContentIntent,
                        profileURL,
                        attachmentUrl
                    )
                }

                else -> {
                    // Any other notiType, including "", gets neither contentIntent nor the profile
                    // or attachment images.
                    val data = Wings.wingsData(title, body)
                    Wings.send(this, data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Typed form of a smart push message. Type lists the notiType strings matched in
     * onMessageReceived, plus Unknown.
     */
    data class SmartPushData(
        val title: String,
        val message: String,
        val type: Type,
        val master: String,
        val masterId: String,
        val link: String
    ) {
        enum class Type {
            LivePaid,
            LiveFree,
            App,
            Link,
            Unknown
        }
    }

    /**
     * Keys of the message data map. FIELD_MESSAGE reads "body", and the same literal strings are
     * reused as the MainActivity extra names.
     */
    companion object {
        const val FIELD_TITLE = "title"
        const val FIELD_MESSAGE = "body"
        const val FIELD_TYPE = "notiType"
        const val FIELD_MASTER = "master"
        const val FIELD_MASTER_ID = "masterId"
        const val FIELD_PROFILE = "profileURL"
        const val FIELD_LINK = "externalLink"
        const val FIELD_IMAGE = "imageURL"
        const val FIELD_SCREEN_TYPE = "screenType"
        const val FIELD_INDEX = "tabIndex"
    }
}
