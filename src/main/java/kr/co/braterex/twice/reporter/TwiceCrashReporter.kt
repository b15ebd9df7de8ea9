/*
 * Creates a separately named Firebase app and gets crash reporting from it. initialize must run
 * before getInstance, which fetches Crashlytics from that named app. initialize looks the app up
 * first and creates it only when the lookup throws, so repeated calls do not register it twice.
 */
package kr.co.braterex.twice.reporter

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize

import kr.co.braterex.twice.vendor.Vendor

object TwiceCrashReporter {
    private const val FLAVOR = "TwicePlayer"

    fun initialize(context: Context) {
        val firebaseOptions = Vendor.getFirebaseOptions(context)

        try {
            Firebase.app(FLAVOR)
        } catch (e: IllegalStateException) {
            Firebase.initialize(context, firebaseOptions, FLAVOR)
        }
    }

    fun getInstance(): FirebaseCrashlytics {
        return Firebase.app(FLAVOR).get()
    }

    /**
     * The reified type lets callers ask FirebaseApp.get for a component without passing its Java
     * class.
     */
    inline fun <reified T> FirebaseApp.get(): T = get(T::class.java)
}
