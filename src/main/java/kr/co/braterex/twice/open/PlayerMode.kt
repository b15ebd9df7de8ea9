package kr.co.braterex.twice.open

/** Which player a VideoData is built for. */
enum class PlayerMode { LIVE, VOD }
