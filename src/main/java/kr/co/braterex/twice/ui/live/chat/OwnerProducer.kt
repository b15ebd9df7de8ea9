package kr.co.braterex.twice.ui.live.chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] produced by [ownerProducer]
 *
 * @param ownerProducer the producer of the owner
 */
class OwnerProducer(
    private val ownerProducer: () -> Any?,
) : Function0<ViewModelStoreOwner> {

    /**
     * Unchecked cast: a null or non-owner result throws instead of falling back.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
