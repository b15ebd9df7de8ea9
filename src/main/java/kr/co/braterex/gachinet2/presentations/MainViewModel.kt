/*
 * Holds an event bus typed to MainEvent for observers sharing this ViewModel.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.lifecycle.ViewModel

import kr.co.braterex.gachinet2.util.RxViewModelEventBus

class MainViewModel : ViewModel() {
    val event = RxViewModelEventBus<MainEvent>()
}
