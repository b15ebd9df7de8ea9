/*
 * Retrofit asks this factory for a converter for each response type. It looks up the converter
 * that would come after it, then wraps that one so a body with a content length of zero becomes
 * null instead of being passed on.
 */
package kr.co.braterex.twice.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Gives null for an empty body and hands any other body to the next converter. */
class NullOnEmptyConverterFactory {
    val nullOnEmptyConverterFactory = object : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
            return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
        }
    }
}
