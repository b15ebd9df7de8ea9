/*
 * Maps integer response codes 200 to 209 onto TwicePlayerState values; 207, and any code outside
 * the listed ones, falls through to OTHER.
 */
package kr.co.braterex.twice.open

object TwicePlayerStateResponse {

    @JvmStatic
    fun getState(value: Int): TwicePlayerState = when (value) {
        200 -> TwicePlayerState.PLAYER_FINISH
        201 -> TwicePlayerState.REQUIRE_LOGIN
        202 -> TwicePlayerState.KICK
        203 -> TwicePlayerState.CHAT_ROOM_CHANGE
        204 -> TwicePlayerState.DUPLICATE_DEVICE
        205 -> TwicePlayerState.DISCONNECTED
        206 -> TwicePlayerState.END
        208 -> TwicePlayerState.EXPIRED
        209 -> TwicePlayerState.ERROR
        else -> TwicePlayerState.OTHER
    }
}
