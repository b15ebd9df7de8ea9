/*
 * Shared helpers for the Robolectric tests: a stock row builder, a loop that drives the main
 * looper, and blocking reads kept off the main thread.
 */
package co.kr.braterex.master

import android.os.Looper
import co.kr.braterex.master.master.model.StockMasterData
import io.reactivex.Maybe
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf

/** A stock row as the master file gives it. */
fun stock(code: String, shortCode: String, name: String, cho: String? = null) = StockMasterData(
    code, "KOREA", "", "KOSPI", code, null, shortCode, name, cho, null, "KR", "KRW",
    _securityGroup = "STOCK", _marketWarning = null, _kospi200Sector = null, ll = false, shortTermOverHeating = null)

/** Runs the main looper (where the code observes) until [done] or the timeout. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    // Uses wall-clock time. Each pass runs the queued main-thread work, checks done, then sleeps
    // 20 ms, so the default 20,000 ms allows about a thousand passes.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Waits for the consumer to end, then fails the test if it received an error.
 */
fun <T, C : BaseTestConsumer<T, C>> C.awaitOnMain(): C = also { idleUntil { it.isTerminated } }.assertNoErrors()

/** Room refuses the main thread, which runs the tests. */
fun <T : Any> Maybe<T>.read(): T? = subscribeOn(Schedulers.io()).blockingGet()
