package kr.co.braterex.twice

// 트와이스에서 공통으로 발생하는 Exception
sealed class TwiceException(message: String = "") : Exception(message)
