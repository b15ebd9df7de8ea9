package kr.co.braterex.twice.ui.live.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras of [extrasProducer] if they're not null, the owner's default extras otherwise,
 * or [CreationExtras.Empty] if neither is available
 *
 * @param extrasProducer the producer of extras
 * @param ownerDelegate the owner lazy delegate
 */
class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Order is explicit extras, then the owner's defaults if it exposes them, then
     * CreationExtras.Empty, so this never returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        }
        ?: CreationExtras.Empty
}
