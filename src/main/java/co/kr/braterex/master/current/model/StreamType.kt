/*
 * Tags a record as an initial snapshot or a later realtime update, with UNKNOWN as the fallback
 * for a missing value.
 */
package co.kr.braterex.master.current.model

/** [StreamType.SNAPSHOT] 은 최초 마켓에 입장했을 때 받는 데이터이며,
 * [StreamType.REALTIME] 은 이후 실시간 갱신되는 데이터를 의미합니다. */
enum class StreamType {
    UNKNOWN,
    SNAPSHOT,
    REALTIME
}
