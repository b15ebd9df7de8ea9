/*
 * Provides digit-only checks and number formatting, as a String extension and as static methods
 * callable from Java.
 */
package co.kr.braterex.master.util

import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.JvmStatic

fun String.isOnlyNumber(): Boolean {
  return StringPatterns.ONLY_NUMBER.toRegex().matches(this)
}

object StringPatterns {
  /**
   * Matches zero or more ASCII digits, so an empty string counts as a number.
   */
  const val ONLY_NUMBER = "^[0-9]*$"

  /**
   * Always shows two decimals; 3.14159 becomes 3.14.
   */
  private const val PERCENT_FORMAT_STRING = "#0.00"
  /**
   * Takes grouping and separators from the default locale when the object loads.
   */
  private val NUMBER_FORMAT = NumberFormat.getNumberInstance()
  private val PERCENT_FORMAT = DecimalFormat(PERCENT_FORMAT_STRING)

  @JvmStatic
  fun isOnlyNumber(value: String): Boolean {
    return ONLY_NUMBER.toRegex().matches(value)
  }

  @JvmStatic
  fun numberFormat(value: Double): String {
    return NUMBER_FORMAT.format(value)
  }

  @JvmStatic
  fun percentFormat(value: Double): String {
    return PERCENT_FORMAT.format(value)
  }
}
