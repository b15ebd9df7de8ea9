/*
 * Turns a failed network call's Throwable into a user-facing message with a code built from the
 * calling screen and the error category. The caller may pass fallback text, which is used only for
 * unclassified errors.
 */
package kr.co.braterex.gachinet2.modules

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

// 통신 에러 메시지를 정제합니다.
class NetworkErrorProcessor {

    /**
     * Lets an empty result go through the same path and map to code 94.
     */
    class EmptyDataException : Exception()

    // 호출 화면
    enum class ScreenType(val number: String) {
        SPLASH("0"),
        LOGIN("1"),
        SETTING("2"),
        EXPLORATION("3"),
        FAVORITE("4"),
        CHART("5"),
        BROADCAST("6"),
        SIGNUP("7"),
        ETC("9")
    }

    // 에러코드와 메시지
    enum class NetworkErrorType(val code: String, val message: String) {
        HTTP_EXCEPTION("90", "조회 도중 오류가 발생하였습니다."),
        IO_EXCEPTION("91", "네트워크 상태를 점검해주세요."),
        UNKNOWN_HOST_EXCEPTION("92", "네트워크 상태를 점검해주세요."),
        TIME_OUT_EXCEPTION("93", "네트워크 상태를 점검해주세요."),
        EMPTY_DATA_EXCEPTION("94", "검색된 결과가 없습니다."),
        ETC("99", "알 수 없는 오류가 발생하였습니다."),
    }

    companion object {
        // 통신 에러메시지 리턴합니다.
        fun makeNetworkErrorMessage(
            type: ScreenType,
            t: Throwable,
            defaultMessage: String = ""
        ): String {
            // UnknownHostException is a subclass of IOException, so it must be tested first or it
            // would be reported as IO_EXCEPTION. For example, LOGIN ("1") with an IOException
            // gives the message followed by "[E191]".
            val networkErrorType = when (t) {
                is UnknownHostException -> NetworkErrorType.UNKNOWN_HOST_EXCEPTION
                is IOException -> NetworkErrorType.IO_EXCEPTION
                is HttpException -> NetworkErrorType.HTTP_EXCEPTION
                is TimeoutException -> NetworkErrorType.TIME_OUT_EXCEPTION
                is EmptyDataException -> NetworkErrorType.EMPTY_DATA_EXCEPTION
                else -> NetworkErrorType.ETC
            }
            // A non-empty defaultMessage replaces only ETC output; every classified error keeps
            // its coded message.
            return if (defaultMessage.isNotEmpty() && networkErrorType == NetworkErrorType.ETC) defaultMessage
            else "${networkErrorType.message}[E${type.number}${networkErrorType.code}]"
        }
    }
}
