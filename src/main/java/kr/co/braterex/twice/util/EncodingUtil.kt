/*
 * Percent-encodes only the Hangul syllables in a URL as UTF-8 and copies every other character,
 * including reserved ones, as it is.
 */
package kr.co.braterex.twice.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object EncodingUtil {

    /**
     * 주소에서 한글만 인코딩 처리한다.
     */
    fun encodeUrlOnlyKorean(url: String): String {
        var encodeStr = ""

        for (char in url.toCharArray()) {
            // This range is the Hangul syllables block. For example, "a/가" becomes "a/%EA%B0%80",
            // while jamo and other non-ASCII characters stay unencoded.
            if (char.toInt() in 0xAC00..0xD7A3) {
                try {
                    encodeStr += URLEncoder.encode(char.toString(), "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    encodeStr += char
                }
            } else {
                encodeStr += char
            }
        }

        return encodeStr
    }
}
