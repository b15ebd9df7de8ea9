package kr.co.braterex.twice.ui.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default [ViewModelProvider.Factory], or the fragment's one otherwise
 *
 * @param fragment the fragment whose factory is the fallback
 * @param ownerDelegate the owner lazy delegate
 */
class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Owners without default-factory support borrow the fragment's factory, so a factory is always
     * returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Reading ownerDelegate.value forces the lazy owner, which may run its producer at this
        // point.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
