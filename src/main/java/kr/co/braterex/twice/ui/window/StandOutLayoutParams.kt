/*
 * From Android O on, an overlay must use TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
 * FLAG_LAYOUT_NO_LIMITS lets the window reach past the screen edges, and the sizes are in pixels.
 */
package kr.co.braterex.twice.ui.window

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

/** A 716x459 overlay at the top left that never takes the keyboard focus. */
class StandOutLayoutParams : WindowManager.LayoutParams(
    716,
    459,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") TYPE_PHONE,
    FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_NO_LIMITS,
    PixelFormat.TRANSLUCENT
) {
    init {
        gravity = Gravity.TOP or Gravity.START
    }
}
