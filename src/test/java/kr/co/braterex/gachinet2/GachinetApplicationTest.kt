/*
 * Checks the app's global RxJava error handling: an error emitted after completion can reach no
 * subscriber and must end up in crash reporting.
 */
package kr.co.braterex.gachinet2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.exceptions.UndeliverableException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An Rx error nobody can receive goes to crash reporting instead of crashing the app. */
@RunWith(RobolectricTestRunner::class)
class GachinetApplicationTest {
    @Test
    fun undeliverableRxErrorIsReported() {
        val failure = java.io.IOException("late failure")
        Observable.create<Int> { emitter ->
            emitter.onComplete()
            // The emitter has already terminated, so RxJava hands this error to its global
            // handler, wrapped in UndeliverableException, instead of to the subscriber.
            emitter.onError(failure)
        }.subscribe({}, {})

        // The cause is compared by identity, so the recorded exception wraps this very failure.
        assertTrue(FirebaseCrashlytics.getInstance().exceptions.any { it is UndeliverableException && it.cause === failure })
    }
}
