/*
 * Gives each player state an integer code, from 200 through 209 without 207, with OTHER as 0.
 */
package kr.co.braterex.twice.open

enum class TwicePlayerState(val value: Int) {
    PLAYER_FINISH(200), REQUIRE_LOGIN(201), KICK(202), CHAT_ROOM_CHANGE(203),
    DUPLICATE_DEVICE(204), DISCONNECTED(205), END(206), EXPIRED(208), ERROR(209),
    OTHER(0)
}
