/*
 * The sealed objects serve Kotlin callers. TwiceVodResultJava repeats their three names as an enum
 * for Java, and TwiceVodFailJava takes one of them with a message.
 */
package kr.co.braterex.twice.open.result

/** Why a Twice.vod call did not open the VOD screen. */
sealed class TwiceVodResult {
    object VodApiFail : TwiceVodResult()
    object VodNotFound : TwiceVodResult()
    object VodNotAvailable : TwiceVodResult()
}

enum class TwiceVodResultJava { VodApiFail, VodNotFound, VodNotAvailable }

fun interface TwiceVodFailJava {
    fun vodFail(result: TwiceVodResultJava, message: String)
}
