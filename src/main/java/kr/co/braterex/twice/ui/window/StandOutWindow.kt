/*
 * A service that shows a floating overlay and posts a foreground notification. Incoming intents
 * are mapped to a StandOutAction by their action name. SHOW adds `window` to the WindowManager and
 * then posts the notification. BACKGROUND and AUDIO only post the notification. BACK_TO_ACTIVITY
 * removes the view and calls the subclass's startActivity. UPDATE_VIEW reapplies the window's
 * current params, and CLOSE removes the view. The Window calls updateViewLayout with new params as
 * it is dragged or pinched.
 */
package kr.co.braterex.twice.ui.window

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager

import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.TwiceNoticitaion
import kr.co.braterex.twice.util.twiceFlagTask

/**
 * Service that shows a floating [Window] over other apps and keeps
 * itself in the foreground with a notification.
 */
abstract class StandOutWindow : Service(), WindowImpl {

    companion object {
        const val PENDING_NOTIFICATION = "PENDING_NOTIFICATION"
    }

    /**
     * Must be assigned by the subclass before any action other than BACKGROUND, AUDIO or NONE
     * arrives. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var window:Window

    /**
     * Lazy, so the system service is looked up on first use, after the service's context is
     * attached, rather than during construction.
     */
    private val windowManager by lazy {
        getSystemService(WINDOW_SERVICE) as WindowManager
    }
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {

            // A null action becomes "" and, like any unknown or differently cased name, makes
            // valueOf throw. The action then falls back to NONE and nothing happens.
            val action =  try {
                StandOutAction.valueOf(it.action ?: "")
            }catch (iae:IllegalArgumentException){
                StandOutAction.NONE
            }

            when(action){
                StandOutAction.SHOW -> show()
                StandOutAction.BACKGROUND -> showNotification()
                StandOutAction.AUDIO -> showNotification()
                StandOutAction.BACK_TO_ACTIVITY -> backToActivity()
                StandOutAction.UPDATE_VIEW -> updateWindow()
                StandOutAction.CLOSE -> close()
                StandOutAction.NONE -> {}
            }

        }

        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Synchronized
    private fun show() {
        // Window.getLayoutParams always returns a StandOutLayoutParams, a fresh default one if none
        // was set.
        val params = window.layoutParams
        // addView throws if the view is already attached or the overlay cannot be added. The error
        // is only printed, and the notification below is still posted.
        try {
            windowManager.addView(window, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showNotification()
    }

    private fun showNotification(){

        val notificationData = notificationData()
        // Adds twiceFlagTask to the intent returned by videoIntent before wrapping it.
        val intentForNotification = videoIntent.apply {
            addFlags(twiceFlagTask)
        }

        // FLAG_IMMUTABLE exists only from API 23, so it is set only there. Request code 0 with
        // FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and replace its extras.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    0,
                    intentForNotification,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    intentForNotification,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        TwiceNoticitaion
            .makeNotification(
                this,
                notificationData.title,
                notificationData.content,
                pendingIntent,
                notificationData.appIcon)
            .apply {
                // ONLY_ALERT_ONCE keeps reposts from SHOW, BACKGROUND or AUDIO from sounding
                // again. AUTO_CANCEL dismisses the notification when it is tapped.
                flags = flags.or(Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL)
            }
            .also {
                // The fixed id 123 means each call replaces the same notification instead of
                // adding another.
                startForeground(123, it)
            }
    }

    @Synchronized
    private fun backToActivity() {
        try {
            // Fails if the window is not attached. The activity is launched anyway.
            windowManager.removeView(window)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivity()
    }

    /**
     * Update an existing Window that is currently shown.
     */
    @Synchronized
    private fun updateWindow() {

        try {
            // updateViewLayout throws IllegalArgumentException when the view is not attached to
            // the WindowManager. Here it is only printed.
            windowManager.updateViewLayout(window, window.layoutParams)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Close an existing Window that is currently shown.
     */
    @Synchronized
    private fun close() {

        try {
            // Unlike the other operations, failures here are swallowed without output.
            windowManager.removeView(window)
        } catch (e: Exception) {

        }
    }

    /**
     * Entry point used by Window for drags and pinches. It takes the params to apply rather than
     * reading them from the view.
     */
    fun updateViewLayout(paramsOut: StandOutLayoutParams) {

        try {
            windowManager.updateViewLayout(window, paramsOut)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Called after the overlay view has been removed in backToActivity.
     */
    abstract fun startActivity()
}
