/*
 * Kotlin callers get the sealed objects. TwiceLiveResultJava repeats the same five names as an
 * enum, and TwiceLiveFailJava is the one-method callback, with a message, that Java code
 * implements.
 */
package kr.co.braterex.twice.open.result

/** Why Twice.live did not open the live screen. */
sealed class TwiceLiveResult {
    object UserAuthFail : TwiceLiveResult()
    object BanedUser : TwiceLiveResult()
    object LiveNotStarted : TwiceLiveResult()
    object LiveNotAvailable : TwiceLiveResult()
    object LiveApiFail : TwiceLiveResult()
}

enum class TwiceLiveResultJava { UserAuthFail, BanedUser, LiveNotStarted, LiveNotAvailable, LiveApiFail }

fun interface TwiceLiveFailJava {
    fun liveFail(result: TwiceLiveResultJava, message: String)
}
