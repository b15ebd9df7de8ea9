/*
 * Returns the activity's ViewModelStore on each call, so resolved ViewModels share the activity's
 * scope.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
