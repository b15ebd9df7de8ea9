package kr.co.braterex.twice.ui.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras of [extrasProducer] if they're not null or the associated activity's default extras otherwise
 *
 * @param extrasProducer the producer of extras
 * @param fragment the fragment with an associated activity
 */
class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    /**
     * Explicit extras win; the activity is reached only when extrasProducer is null or returns
     * null, and then the fragment must be attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
