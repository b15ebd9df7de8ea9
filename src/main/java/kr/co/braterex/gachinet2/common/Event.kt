/*
 * Wraps an event kind and optional payload, and post sends the instance to the default EventBus,
 * whose subscribers can filter on type.
 */
package kr.co.braterex.gachinet2.common

import org.greenrobot.eventbus.EventBus

class Event(
    val type: Type,
    val value: Any? = null
) {

    enum class Type {
        APP_INITIALIZE_FAILED,
        APP_INITIALIZE_SUCCESS,
        FAVORITE_INITIALIZED,
        LOGOUT,
        MOVE_TO_CHART,
        MOVE_TO_BROADCAST,
        MOVE_TO_MAIN_FROM_BROADCAST
    }

    fun post() {
        EventBus.getDefault().post(this)
    }
}
