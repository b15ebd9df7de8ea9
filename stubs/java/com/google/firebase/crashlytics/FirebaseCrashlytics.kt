// Stand-in for Firebase Crashlytics, a crash-reporting service that is not reached here.
// It keeps what the app reports in memory and writes it to the log, so the calls can be seen.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()
    val logs = ArrayList<String>()
    val exceptions = ArrayList<Throwable>()
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.w(TAG, "recordException $customKeys", throwable)
    }

    fun log(message: String) {
        logs += message
        Log.i(TAG, message)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        /**
         * Works with no FirebaseApp set up, unlike the real getInstance, which throws while the
         * default app is not initialized.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
