/*
 * Base class that lets app events pass the RxBusPost filter.
 */
package kr.co.braterex.twice.util.rx.event

/** Marker of what RxEventBus.setEvent may filter for. */
interface RxBusPost

abstract class TwiceEvent : RxBusPost
