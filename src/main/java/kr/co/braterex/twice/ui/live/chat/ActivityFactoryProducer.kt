package kr.co.braterex.twice.ui.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the hosting activity's default [ViewModelProvider.Factory]
 *
 * @param fragment the fragment with an associated activity
 */
class ActivityFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Throws IllegalStateException if called while the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
