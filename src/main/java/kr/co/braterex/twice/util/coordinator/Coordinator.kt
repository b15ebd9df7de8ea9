/*
 * Coordination is registered as a view's attach-state listener. It calls attach and detach on its
 * coordinator, with the one binding it was built with, each time the view attaches or detaches.
 */
package kr.co.braterex.twice.util.coordinator

import android.view.View
import androidx.databinding.ViewDataBinding

/** Work tied to a binding while its root view is attached. */
interface Coordinator<T : ViewDataBinding> {
    fun attach(binding: T)
    fun detach(binding: T)
}

class Coordination<T : ViewDataBinding>(
    private val coordinator: Coordinator<T>,
    private val binding: T
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = coordinator.attach(binding)
    override fun onViewDetachedFromWindow(v: View) = coordinator.detach(binding)
}
