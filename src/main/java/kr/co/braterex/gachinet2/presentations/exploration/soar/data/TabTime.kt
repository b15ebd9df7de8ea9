/*
 * Five singleton period choices, from Week to Year, for exhaustive when branches.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar.data

sealed class TabTime {

    object Week: TabTime()
    object Month: TabTime()
    object ThreeMonth: TabTime()
    object SixMonth: TabTime()
    object Year: TabTime()
}
