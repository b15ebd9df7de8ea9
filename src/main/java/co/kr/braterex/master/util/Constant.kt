/*
 * Declares a compile-time flag, isMasterTest, set to false.
 */
package co.kr.braterex.master.util

const val isMasterTest = false
