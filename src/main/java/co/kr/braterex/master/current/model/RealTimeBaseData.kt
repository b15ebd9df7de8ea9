/*
 * Base for decoded real-time quote records. kotlinx.serialization fills the nullable protected
 * fields from the named JSON keys. The public getters turn missing values into an empty string,
 * UNKNOWN or 0, so callers never see null. Each subclass supplies post(), which wraps the record
 * in a StockMarketPost event.
 */
package co.kr.braterex.master.current.model

import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.util.rx.event.StockMarketPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 실시간 데이터의 공통 필드. null 값은 공개 프로퍼티에서 기본값으로 대체된다. */
@Serializable
abstract class RealTimeBaseData(
    @SerialName("isin") protected val _isin: String? = null,
    @SerialName("exchangeCountry") protected val _exchangeCountry: ExchangeCountry? = null,
    @SerialName("code") protected val _code: String? = null,
    @SerialName("type") protected val _type: String? = null,
    @SerialName("streamType") protected val _streamType: StreamType? = null,
    @SerialName("timestamp") protected val _timestamp: Long? = null,
) {
    /**
     * Mutable and false by default, so it stays false unless something sets it after the object is
     * built.
     */
    var isPrivileged: Boolean = false

    val isin: String
        get() = _isin.orEmpty()

    val exchangeCountry: ExchangeCountry
        get() = _exchangeCountry ?: ExchangeCountry.UNKNOWN

    val code: String
        get() = _code.orEmpty()

    val type: String
        get() = _type.orEmpty()

    val streamType: StreamType
        get() = _streamType ?: StreamType.UNKNOWN

    /**
     * 0 means the value was absent; the subclasses in this package divide it by 1000, treating it
     * as milliseconds.
     */
    val timestamp: Long
        get() = _timestamp ?: 0L

    abstract fun post(): StockMarketPost
}
