/*
 * Tracks whether the app is in the foreground by registering activity lifecycle callbacks on the
 * Application, and uses the transitions to connect or disconnect the stock market manager. init
 * must be called first, and until the first resume foreground stays false. A resume while in the
 * background, of an activity not changing configuration, switches to foreground, notifies the
 * listeners, cancels any pending disconnect and connects. Stopping the activity last recorded on
 * resume switches to background, notifies the listeners and schedules a disconnect four seconds
 * later, which a return to foreground cancels. All of this state lives in plain fields of a
 * singleton, shared by the callbacks and the public getters.
 */
package co.kr.braterex.master.current

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.kr.braterex.master.util.hilt.StockMarketEntryPoint
import java.lang.ref.WeakReference
import java.util.Collections
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 현재의 포그라운드 및 백그라운드 상태를 확인합니다.
 */
object QuoteForeground {
    /**
     * Implement this class to receive updates about the state of our app
     * when the user move between Activities.
     */
    interface OnForegroundListener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    /**
     * Written only by the resume and stop callbacks; because it starts false, isForeground reports
     * false until the first qualifying resume after init.
     */
    internal var foreground = false
    /**
     * Holds one key per activity that has been created and not yet destroyed; within this object
     * it is only added to and removed from.
     */
    internal val activityHistory = mutableSetOf<String>()

    internal fun getActivityKey(activity: Activity): String {
        // Appending the identity hash gives two live instances of the same Activity class distinct
        // keys, so destroying one does not remove the other's entry.
        return "${activity::class.java.name}[${activity.hashCode()}]"
    }

    /**
     * A weak reference, so holding the last resumed activity does not keep it from being garbage
     * collected; getCurrent may then return null.
     */
    internal var currentRef = WeakReference<Activity?>(null)
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Timber.d("[Foreground]onCreated ${activity.localClassName}, task=${activity.taskId}")

                activityHistory.add(getActivityKey(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                Timber.d("[Foreground]onStarted:${activity.localClassName}, task=${activity.taskId}")
            }

            override fun onActivityResumed(activity: Activity) {
                Timber.d("[Foreground]onResumed:${activity.localClassName}, task=${activity.taskId}")
                // Set on every resume, before the foreground check, so that onActivityStopped can
                // tell whether the stopping activity is the one last shown. When moving from
                // activity A to B, B resumes before A stops, so A's stop does not match and the
                // app stays foreground.
                currentRef = WeakReference(activity)
                if (!foreground && !activity.isChangingConfigurations) {
                    foreground = true
                    Timber.i("became foreground")
                    foregroundState(activity)
                } else {
                    Timber.i("still foreground")
                }
            }

            override fun onActivityPaused(activity: Activity) {
                Timber.d("[Foreground]onPaused:${activity.localClassName}, task=${activity.taskId}")

            }

            override fun onActivityStopped(activity: Activity) {
                Timber.d("[Foreground]onStopped:${activity.localClassName}, task=${activity.taskId}")
                if (foreground) {
                    // Only the stop of the last resumed activity counts, and not when it reports a
                    // configuration change, so rotating or switching activities does not trigger a
                    // background transition.
                    if (activity == currentRef.get() && !activity.isChangingConfigurations) {
                        foreground = false
                        Timber.i("went background")
                        backgroundState(activity)
                    } else {
                        Timber.i("still foreground")
                    }
                } else {
                    Timber.i("still background")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Timber.d("[Foreground]onSaveInstanceState:${activity.localClassName}, task=${activity.taskId}")

            }

            override fun onActivityDestroyed(activity: Activity) {
                Timber.d("[Foreground]onDestroyed:${activity.localClassName}, task=${activity.taskId}")

                activityHistory.remove(getActivityKey(activity))
            }
        })
    }

    internal fun foregroundState(activity: Activity) {
        val name = currentRef.get()?.javaClass?.name
        Timber.i("Foreground : foregroundState : %s", name)
        // Listeners are notified first, then any delayed disconnect still pending from a recent
        // background transition is cancelled before connecting again.
        onForegroundListeners.each(becameForeground)
        cancelBackgroundNotifyEvent()
        StockMarketEntryPoint.getManager(activity).connect(true)
    }

    internal fun backgroundState(activity: Activity) {
        val name = currentRef.get()?.javaClass?.name
        Timber.i("Foreground : backgroundState : %s", name)
        onForegroundListeners.each(becameBackground)
        // Cancelling before scheduling keeps at most one delayed disconnect pending at a time.
        cancelBackgroundNotifyEvent()
        // Disconnect only if the app stays in the background for a while
        backgroundNotifyJob = GlobalScope.launch {
            // If foregroundState runs within these four seconds it cancels this job, so the
            // disconnect is skipped and the connection survives brief trips to the background.
            delay(TimeUnit.SECONDS.toMillis(4))
            StockMarketEntryPoint.getManager(activity).disconnect()
        }
    }

    private var backgroundNotifyJob: Job? = null
    private fun cancelBackgroundNotifyEvent() {
        // Null until the first background transition; only a job that has not completed is
        // cancelled.
        backgroundNotifyJob?.run {
            if (!isCompleted) {
                cancel()
            }
        }
    }


    /**
     * Get current state of the app
     */
    fun isForeground(): Boolean {
        return foreground
    }

    fun isBackground(): Boolean {
        // Always the negation of isForeground, so it is true before init and before the first
        // resume.
        return !foreground
    }


    /**
     * Listeners
     */
    private class OnForegroundListeners {
        /**
         * Synchronized so that add and remove from any thread are serialized with the copy taken
         * in each.
         */
        private val listeners: MutableList<OnForegroundListener?> =
            Collections.synchronizedList(mutableListOf())


        fun add(listener: OnForegroundListener) {
            listeners.add(listener)
        }

        fun remove(listener: OnForegroundListener) {
            listeners.remove(listener)
        }

        /**
         * Exceptions from a listener are logged and swallowed so the remaining listeners still
         * run. It walks a copy taken under the list's lock, so a listener may add or remove
         * listeners in its callback; null entries are removed from the list.
         */
        fun each(callback: Callback) {
            val iterator = ArrayList(listeners).iterator()
            while (iterator.hasNext()) {
                try {
                    val listener = iterator.next()
                    if (listener != null) {
                        callback.invoke(listener)
                    } else {
                        listeners.remove(null)
                    }
                } catch (e: Exception) {
                    Timber.e("Listener threw exception! $e")
                }
            }
        }
    }

    /**
     * Lets each dispatch one listener method; becameForeground and becameBackground are single
     * instances reused on every transition.
     */
    private interface Callback {
        fun invoke(onForegroundListener: OnForegroundListener)
    }

    private val onForegroundListeners = OnForegroundListeners()

    private val becameForeground: Callback = object : Callback {
        override fun invoke(onForegroundListener: OnForegroundListener) {
            onForegroundListener.onBecameForeground()
        }
    }

    private val becameBackground: Callback = object : Callback {
        override fun invoke(onForegroundListener: OnForegroundListener) {
            onForegroundListener.onBecameBackground()
        }
    }


    fun addForegroundListener(onForegroundListener: OnForegroundListener) {
        // Duplicates are not checked, so a listener added twice is called twice per transition,
        // and a single remove takes out only one occurrence.
        onForegroundListeners.add(onForegroundListener)
    }

    /**
     * Remove a subscriber.
     */

    fun removeForegroundListener(onForegroundListener: OnForegroundListener) {
        onForegroundListeners.remove(onForegroundListener)
    }


    /**
     * Get current activity
     */
    fun getCurrent(): Activity? {
        // Null until the first resume, or once the last resumed activity has been garbage
        // collected.
        return currentRef.get()
    }
}
