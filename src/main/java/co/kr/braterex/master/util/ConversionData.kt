/*
 * Describes an item carrying a conversion code and a conversion price.
 */
package co.kr.braterex.master.util

interface ConversionData {
  val conversionCode: String
  val conversionPrice: Double
}
