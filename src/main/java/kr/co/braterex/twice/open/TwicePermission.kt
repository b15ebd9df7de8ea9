/*
 * Reports permission as granted: check calls result with true at once and never reads the context.
 */
package kr.co.braterex.twice.open

import android.content.Context

object TwicePermission {
    fun check(context: Context, result: (ret: Boolean) -> Unit) {
        result(true)
    }
}
