/*
 * A scale listener whose onScale returns the base SimpleOnScaleGestureListener result. It makes no
 * change to any view or state.
 */
package kr.co.braterex.twice.ui.window.ui

import android.view.ScaleGestureDetector

class WindowScaleGestureDetector: ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {

        val maxScale = 3f
        val minScale = 0.5f
        val scaleFactor = 1.2f

        // The clamped value is not applied anywhere.
        Math.max(minScale, Math.min(scaleFactor, maxScale))

        return super.onScale(detector)
    }
}
