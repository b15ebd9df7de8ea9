/*
 * Maps the raw MainServer XML response to a single URL by streaming it through an XmlPullParser. A
 * flag tracks whether the parser is inside a StockExplorer element, and a Main tag found there
 * supplies its url attribute.
 */
package kr.co.braterex.gachinet2.modules.retrofit.mainserver

import io.reactivex.Observable

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import java.io.StringReader

import kr.co.braterex.gachinet2.modules.retrofit.RetrofitService

// MainServer 용 레트로핏 구현체들을 정리한
// RetrofitService 에 함수로 등록해준다
fun RetrofitService.MainServer.mainServerXml(): Observable<String> =
        mainServer().map { xmlTxt ->
            val factory = XmlPullParserFactory.newInstance()
            val xpp = factory.newPullParser()
            xpp.setInput(StringReader(xmlTxt))

            var eventType = xpp.eventType
            // Only Main tags nested inside StockExplorer count; a Main tag anywhere else is
            // ignored.
            var maintTag = false
            // Stays empty if no matching Main tag is found; when several match, the last one read
            // wins.
            var stockUrl = ""

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The name is null for text and other non-tag events, so those events never match
                // the tag constants.
                var name: String? = xpp.name
                when(eventType) {
                    XmlPullParser.START_TAG -> {
                        if (name == RetrofitService.MainServer.STOCK_EXPLORER) {
                            maintTag = true
                        } else if (name == RetrofitService.MainServer.STOCK_EXPLORER_MAIN && maintTag) {
                            stockUrl = xpp.getAttributeValue(null, RetrofitService.MainServer.STOCK_EXPLORER_URL)
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (name == RetrofitService.MainServer.STOCK_EXPLORER) {
                            maintTag = false
                        }
                    }
                    else -> {
                        // nothing
                    }
                }
                eventType = xpp.next()
            }

            stockUrl
        }
