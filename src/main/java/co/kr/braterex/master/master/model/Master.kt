/*
 * Marker type with no members, implemented by SimpleStockMaster.
 */
package co.kr.braterex.master.master.model

interface Master
