/*
 * Helper the wings tests use to turn a callback-style call into a returned value while
 * Robolectric's main looper is pumped.
 */
package wings

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [start]'s callback has delivered a value (requests run on other
 * threads and answer on the main thread), or fails after ten seconds.
 */
fun <T> await(start: ((T) -> Unit) -> Unit): T {
    val results = ArrayList<T>()
    start { results += it }
    val end = System.currentTimeMillis() + 10_000
    while (results.isEmpty()) {
        check(System.currentTimeMillis() < end) { "no answer within 10 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Only the first delivered value is returned; any later callbacks are collected but ignored.
    return results[0]
}
