/*
 * Exception type for sign-up failures with a fixed message.
 */
package kr.co.braterex.gachinet2.presentations.signup

class SignUpException : Exception("SignUpException") {
}
