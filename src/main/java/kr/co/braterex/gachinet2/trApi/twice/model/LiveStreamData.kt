package kr.co.braterex.gachinet2.trApi.twice.model

/**
 * The on-air schedule list: the server answers with a JSON array of schedules.
 */
class LiveStreamData : ArrayList<LiveStreamDataItem>()
