package co.kr.braterex.master.current.model.other

import androidx.annotation.ColorRes
import co.kr.braterex.master.R
import kotlinx.serialization.Serializable

/** 매도/매수 */
@Serializable
enum class AskBid(val koreanName: String, @ColorRes val textColor: Int) {

    /** 미정 */
    UNDEFINED("", R.color.gray_1),

    /** 매도 */
    ASK("매도", R.color.fall),

    /** 매수 */
    BID("매수", R.color.rise)
}
