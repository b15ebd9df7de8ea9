/*
 * Supplies ViewModel creation extras from the given producer when one is present, and falls back
 * to the activity's default extras when the producer is null.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
