/*
 * Sets up process-wide state when the application starts: it publishes itself through the static
 * instance, registers the Shaky tool, runs QuoteForeground and Vendor setup, installs activity
 * lifecycle callbacks and sends RxJava errors to Crashlytics. All of this happens in onCreate, so
 * instance and these services exist only after it has run.
 */
package kr.co.braterex.gachinet2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.kr.braterex.master.current.QuoteForeground
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.linkedin.android.shaky.Shaky
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.ShakyItShakyIt
import kr.co.braterex.twice.vendor.Vendor

@HiltAndroidApp(Application::class)
class GachinetApplication : Hilt_GachinetApplication() {

    companion object {
        /**
         * Set at the start of onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException. From Java it is reached as application().
         */
        lateinit var instance: GachinetApplication

        @JvmStatic @JvmName("application") fun getInstance() = instance
    }

    /**
     * Created during construction, before onCreate runs.
     */
    val loginModule = LoginModule()
    
    override fun onCreate() {
        super.onCreate()
        instance = this

        initShaky()
        QuoteForeground.init(this)
        Vendor.verifyApp(this)
        
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        
        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught-exception
        // handler. This handler records them in Crashlytics as non-fatal instead.
        RxJavaPlugins.setErrorHandler { throwable ->
            // 예외에 대한 처리를 남겨두기 위한 설정
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun initShaky() {
        // The token resource is stored hex-encoded
        val hexstr = getString(R.string.shaky_token)
        // Each pair of hex digits becomes one byte, so a 64-character resource yields 32 bytes.
        val bval = ByteArray(hexstr.length / 2)
        var i = 0
        while (i < hexstr.length) {
            val sub = hexstr.substring(i, i + 2)
            bval[i / 2] = sub.toByte(16)
            i += 2
        }
        val chnnelArray = arrayListOf<String>().apply {
            add("#acme_shaky")
        }

        Shaky.with(this, ShakyItShakyIt(String(bval), chnnelArray))
    }

    private inner class AppLifecycleCallbacks : ActivityLifecycleCallbacks {
        
        /**
         * Counts started activities minus stopped ones, so it stays above zero while any activity
         * is between onStart and onStop.
         */
        private var running = 0
        
        override fun onActivityStarted(activity: Activity) {
            running += 1
        }
        
        override fun onActivityStopped(activity: Activity) {
            running -= 1
        }
        
        override fun onActivityDestroyed(activity: Activity) {
        }
        
        override fun onActivityPaused(activity: Activity) {
        }
        
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }
        
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            // Set as each activity is created, so every activity gets the same window background
            // before it first draws.
            activity.window.setBackgroundDrawableResource(R.color.colorWindowBackground)
        }
        
        override fun onActivityResumed(activity: Activity) {
        }
    }
}
