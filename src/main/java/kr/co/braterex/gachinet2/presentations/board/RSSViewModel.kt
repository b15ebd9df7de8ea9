/*
 * Exposes a bindable flag, false at start, marking RSS data loading.
 */
package kr.co.braterex.gachinet2.presentations.board

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class RSSViewModel : ViewModel() {
    val progressing = ObservableBoolean(false)  // rss 정보 로딩 중
}
