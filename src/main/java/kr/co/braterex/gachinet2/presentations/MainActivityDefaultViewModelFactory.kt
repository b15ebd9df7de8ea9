/*
 * Hands back the activity's default ViewModel factory, read from the activity on each call rather
 * than captured at construction.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
