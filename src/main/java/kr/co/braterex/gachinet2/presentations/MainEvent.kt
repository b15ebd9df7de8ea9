package kr.co.braterex.gachinet2.presentations

import kr.co.braterex.gachinet2.util.RxViewModelBusPost

/**
 * Events posted on the main ViewModel's bus and observed by screens that share it.
 */
interface MainEvent : RxViewModelBusPost {
    /**
     * 로그 아웃 된 경우
     */
    object Logout : MainEvent
}
