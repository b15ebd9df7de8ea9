/*
 * Marker type that limits which events an RxViewModelEventBus can carry.
 */
package kr.co.braterex.gachinet2.util

interface RxViewModelBusPost
