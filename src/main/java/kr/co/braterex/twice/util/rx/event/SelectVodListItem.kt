/*
 * An event that carries a single list position as its payload.
 */
package kr.co.braterex.twice.util.rx.event

data class SelectVodListItem(val position : Int) : TwiceEvent()
