/*
 * Defines the kinds of price change a quote can show, each carrying the drawable and color
 * resources for the main screen, lock screen, widget and dimmed state plus a spoken description,
 * while UNKNOWN and EVEN keep the transparent and gray defaults. The companion turns raw data into
 * a kind: a signed difference becomes RISE, FALL or EVEN, and a numeric code from 1 to 5 can also
 * yield the limit kinds. The isRise and isFall properties then group each limit kind with its
 * ordinary move, so callers can branch on direction without listing every constant.
 */
package co.kr.braterex.master.current.model.other

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import co.kr.braterex.master.R
import java.math.BigDecimal

/** 등락유형 */
enum class Change(
        /** 메인 이미지 (작은 크기) */
        @DrawableRes val mainSmallImageResId: Int = R.drawable.transparent,

        /** 메인 이미지 */
        @DrawableRes val mainImageResId: Int = R.drawable.transparent,

        /** 메인 색상 */
        @ColorRes val mainColorResId: Int = R.color.gray_1,

        /** 잠금화면 이미지 */
        @DrawableRes val lockScreenImageResId: Int = R.drawable.transparent,

        /** 잠금화면 색상 */
        @ColorRes val lockScreenColorResId: Int = 17170443,

        /** 위젯 이미지 */
        @DrawableRes val widgetImageResId: Int = R.drawable.transparent,

        /** 위젯 색상 */
        @ColorRes val widgetColorResId: Int = 17170443,

        /** 딤 색상 */
        @ColorRes val dimColorResId: Int = R.color.gray_4,

        /** 컨텐츠 기술 */
        val contentDescription: String = "") {

    /** 미정 */
    UNKNOWN(),

    /** 상한 (현재가 == 상한가) */
    UPPER_LIMIT(R.drawable.arrow_red_02_s, R.drawable.arrow_red_02, R.color.rise, R.drawable.ls_up_limit, R.color.background_color_f45915, R.drawable.ls_up_limit_widget, R.color.sp_number_lockscreen_red, R.color.rise_dim, "상한"),
    /** 상승 (전일 종가 < 현재가 < 상한가) */
    RISE(R.drawable.arrow_red_s, R.drawable.arrow_red, R.color.rise, R.drawable.ls_up, R.color.background_color_f45915, R.drawable.ls_up_widget, R.color.sp_number_lockscreen_red, R.color.rise_dim, "상승"),
    /** 보합 (현재가 == 전일 종가) */
    EVEN(contentDescription = "보합"),
    /** 하한 (현재가 == 하한가) */
    LOWER_LIMIT(R.drawable.arrow_blue_02_s, R.drawable.arrow_blue_02, R.color.fall, R.drawable.ls_down_limit, R.color.background_color_00b2c7, R.drawable.ls_down_limit_widget, R.color.sp_number_lockscreen_blue, R.color.fall_dim, "하한"),
    /** 하락 (하한가 < 현재가 < 전일 종가) */
    FALL(R.drawable.arrow_blue_s_copy, R.drawable.arrow_blue, R.color.fall, R.drawable.ls_down, R.color.background_color_00b2c7, R.drawable.ls_down_widget, R.color.sp_number_lockscreen_blue, R.color.fall_dim, "하락");

    /**
     * Comparing a number with zero can only yield RISE, FALL or EVEN; UPPER_LIMIT and LOWER_LIMIT
     * come only from the numeric code.
     */
    companion object {
        /** 0과 비교한 등락유형 (Double) */
        fun getChangeComparedZero(number: Double): Change =
                when {
                    // A NaN input fails both comparisons and falls through to EVEN, while -0.5
                    // gives FALL.
                    number > 0 -> RISE
                    number < 0 -> FALL
                    else -> EVEN
                }

        /** 0과 비교한 등락유형 (BigDecimal) */
        fun getChangeComparedZero(number: BigDecimal): Change =
                when {
                    // The operators go through compareTo, so scale is ignored: a value of 0.00
                    // still gives EVEN.
                    number > BigDecimal.ZERO -> RISE
                    number < BigDecimal.ZERO -> FALL
                    else -> EVEN
                }

        /** 0과 비교한 등락유형 (Long) */
        fun getChangeComparedZero(number: Long): Change =
                when {
                    number > 0 -> RISE
                    number < 0 -> FALL
                    else -> EVEN
                }

        /** 코스콤 스펙 of an Integer */
        fun getChangeWithKoscomSpec(ch: Int): Change =
                when (ch) {
                    // Any code outside 1 to 5, such as 0 or 6, maps to UNKNOWN.
                    1 -> UPPER_LIMIT
                    2 -> RISE
                    3 -> EVEN
                    4 -> LOWER_LIMIT
                    5 -> FALL
                    else -> UNKNOWN
                }
    }

    /** 상승 여부 */
    val isRise: Boolean
        get() = when (this) {
            // UNKNOWN and EVEN are false here and in isFall, so neither counts as a direction.
            UPPER_LIMIT, RISE -> true
            else -> false
        }

    /** 하락 여부 */
    val isFall: Boolean
        get() = when (this) {
            FALL, LOWER_LIMIT -> true
            else -> false
        }
}
