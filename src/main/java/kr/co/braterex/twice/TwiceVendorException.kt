/*
 * Narrower sealed branch of TwiceException that passes its message upward unchanged.
 */
package kr.co.braterex.twice

sealed class TwiceVendorException(message: String = "") : TwiceException(message)
