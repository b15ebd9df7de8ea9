/*
 * A sealed set of login outcomes: success with a partner id and nickname, a failure reason, or one
 * of two states with no data.
 */
package kr.co.braterex.twice.open

sealed class LoginResultUnited {
    data class Success(val partnerId: Int, val nickname: String) : LoginResultUnited()
    data class Fail(val reason: String) : LoginResultUnited()
    object NotAvailable : LoginResultUnited()
    object NeedAnonymousLogin : LoginResultUnited()
}
