/*
 * Follows the same pattern as the live player: the listener updates a private MutableLiveData that
 * others read through scaleFactorData.
 */
package kr.co.braterex.twice.ui.vod.player

import android.view.ScaleGestureDetector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Pinch zoom of the VOD player, within the same 0.5..3 bounds as the live player. */
class VodPlayerFragmentViewModel : ViewModel() {
    private val scaleFactor = MutableLiveData(1f)
    val scaleFactorData: LiveData<Float> = scaleFactor

    val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamped after multiplying: 0.6 times 0.7 gives 0.42, which becomes 0.5. Returning
            // true marks each step as handled, so factors do not pile up between steps.
            scaleFactor.value = ((scaleFactor.value ?: 1f) * detector.scaleFactor).coerceIn(0.5f, 3f)
            return true
        }
    }
}
