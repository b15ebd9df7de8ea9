/*
 * A FrameLayout shown as an overlay by its StandOutWindow, which also serves as its own
 * LifecycleOwner. The lifecycle is resumed at construction and destroyed on detach.
 * setMoveTouchEvent routes a view's one-finger touches through WindowGestureDetector, which posts
 * WindowScroll events on rxEvent. A subscription made on attach turns those events into x/y moves.
 * Two-finger touches resize the window instead. Every layout change goes through
 * standOutWindow.updateViewLayout.
 */
package kr.co.braterex.twice.ui.window.ui

import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kr.co.braterex.twice.ui.window.StandOutLayoutParams
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

abstract class Window @JvmOverloads constructor(
    private val standOutWindow:StandOutWindow,
    attrs:AttributeSet? = null,
    defStyleAttr:Int = 0
) : FrameLayout(standOutWindow, attrs, defStyleAttr), LifecycleOwner, LifecycleObserver {


    /**
     * Last raw screen position of the finger. Each scroll event moves the window by the difference
     * from this point, then advances it.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val lifecycleRegistry = LifecycleRegistry(this)

    val disposable = CompositeDisposable()
    val rxEvent = RxEventBus()

    /**
     * Pinch scale kept across gestures and clamped to MIN_SCALE..MAX_SCALE.
     */
    private var scaleFactor = 1f

    init {
        // ON_RESUME moves the registry straight to RESUMED, passing through CREATED and STARTED
        // for any observers.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribed on every attach. clear() on detach disposes this subscription but leaves the
        // CompositeDisposable usable for the next attach.
        rxEvent.setEvent(WindowGestureEvent.WindowScroll::class.java)
            .subscribe { event ->
                val moveX = event.lastX - lastX
                val moveY = event.lastY - lastY
                
                // Goes through the overridden getLayoutParams, so this is never null.
                layoutParams.apply {
                    y += moveY.toInt()
                    // toInt truncates each delta, and lastX still advances by the full float
                    // amount, so sub-pixel remainders are not carried forward.
                    x += moveX.toInt()
                    lastX = event.lastX
                    lastY = event.lastY
                    standOutWindow.updateViewLayout(this)
                }
            }
            .addTo(disposable)
    }

    override fun onDetachedFromWindow() {
        // Lifecycle observers see ON_DESTROY before the Rx subscriptions are cleared.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        disposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Never returns null. Params that are not StandOutLayoutParams are replaced by a new default
     * object that is not set on the view.
     */
    override fun getLayoutParams(): StandOutLayoutParams {
        return when(val originParams = super.getLayoutParams()){
            is StandOutLayoutParams -> originParams
            else -> StandOutLayoutParams()
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun setMoveTouchEvent(view:View){

        // A new pair of detectors is built per call, and the listener set below replaces any
        // earlier one on that view.
        val gestureDetector = GestureDetector(context, WindowGestureDetector(rxEvent))
        val scaleGestureDetector = ScaleGestureDetector(
            context,
            object: ScaleGestureDetector.SimpleOnScaleGestureListener(){
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Example: 1.4 times a gesture factor of 1.2 is 1.68, clamped to 1.5. That
                    // gives width 716×1.5 = 1074 and height 459×1.5 = 688.5, truncated to 688. At
                    // the minimum of 0.75 the size is 537×344.
                    scaleFactor *= detector.scaleFactor

                    // Don't let the object get too small or too large.
                    scaleFactor = Math.max(MIN_SCALE, Math.min(scaleFactor, MAX_SCALE))

                    val params = layoutParams.apply {
                        width = (716 * scaleFactor).toInt()
                        height = (459 * scaleFactor).toInt()
                    }

                    standOutWindow.updateViewLayout(params)

                    invalidate()
                    return super.onScale(detector)
                }
            }
        )

        view.setOnTouchListener { _, event ->

            if(event.action == MotionEvent.ACTION_DOWN){
                // Resets the baseline on each new touch, so a drag does not jump by the distance
                // since the previous drag ended.
                lastX = event.rawX
                lastY = event.rawY
            }
            // One finger goes only to drag and tap detection, and two or more fingers go only to
            // pinch scaling.
            if(event.pointerCount == 1) {
                gestureDetector.onTouchEvent(event)
            } else if (event.pointerCount > 1) {
                scaleGestureDetector.onTouchEvent(event)
            }
            // Consume every touch so the window handles it
            true
        }
    }

    companion object {
        private const val MAX_SCALE = 1.5f
        private const val MIN_SCALE = 0.75f
    }

}
