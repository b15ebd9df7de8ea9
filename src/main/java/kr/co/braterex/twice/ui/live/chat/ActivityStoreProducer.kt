package kr.co.braterex.twice.ui.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the hosting activity's [ViewModelStore]
 *
 * @param fragment the fragment with an associated activity
 */
class ActivityStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
