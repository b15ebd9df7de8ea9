/*
 * Parses a VOD response whose root element holds zero or more vod entries, each carrying an
 * optional url.
 */
package kr.co.braterex.gachinet2.trApi.external.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "braterex", strict = false)
class ExternalVODXML {

    /**
     * Inline with an empty name, vod elements sit directly under the root; when none exist, vod
     * stays null rather than empty.
     */
    @get:ElementList(name = "", required = false, inline = true)
    @set:ElementList(name = "", required = false, inline = true)
    var vod: List<Vod>? = null

    @Root(name = "vod", strict = false)
    class Vod constructor() {
        @get:Element(name = "url", required = false)
        @set:Element(name = "url", required = false)
        var url: String? = null
    }
}
