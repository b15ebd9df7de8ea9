/*
 * Answers whether the active network is connected, either pushed to onChanged on every received
 * broadcast or pulled through checkInstantly, which uses the application instance as its context.
 */
package kr.co.braterex.gachinet2.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kr.co.braterex.gachinet2.GachinetApplication

/**
 * Receives connectivity changes and hands the current state (connected or not) to the listener.
 */
class NetworkChecker(private val onChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onChanged(isConnected(context))
    }

    companion object {
        @JvmStatic
        fun checkInstantly(): Boolean = isConnected(GachinetApplication.getInstance())

        private fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives null from the ?. call, and null == true is false, so that
            // case counts as disconnected.
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
