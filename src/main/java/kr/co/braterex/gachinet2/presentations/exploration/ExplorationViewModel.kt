/*
 * Holds the selected tab index for the fragment and a LiveData event stream, starting at tab 0 and
 * None.
 */
package kr.co.braterex.gachinet2.presentations.exploration

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ExplorationViewModel : ViewModel() {

    var currentTabId = ObservableInt(0)
    val event = MutableLiveData<ExplorationEvent>(ExplorationEvent.None)

    fun eventInitializeFavorite() {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        event.postValue(ExplorationEvent.FavoriteInitialized)
    }

}
