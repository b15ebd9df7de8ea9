/*
 * Holds the base URLs; URL_TWICE_REQUEST feeds TwiceRequester's base class.
 */
@file:JvmName("TwiceRequesterKt")

package kr.co.braterex.gachinet2.trApi.twice

private const val BASE_URL_TEST = "https://player-test.example/api/v1/"
const val URL_TWICE_REQUEST = "https://player.example/api/v1/"
