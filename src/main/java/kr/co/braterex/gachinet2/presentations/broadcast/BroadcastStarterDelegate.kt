/*
 * Keeps the Context passed at construction in a private field.
 */
package kr.co.braterex.gachinet2.presentations.broadcast

import android.content.Context

class BroadcastStarterDelegate(context: Context) {
    private val mContext = context
}
