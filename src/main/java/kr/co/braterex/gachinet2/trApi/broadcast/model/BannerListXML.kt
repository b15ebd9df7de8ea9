/*
 * Simple XML mapping for a root element that holds repeated banner elements, each with category,
 * imgname and link text. Non-strict roots skip unknown elements, and fields left out of the XML
 * stay null.
 */
package kr.co.braterex.gachinet2.trApi.broadcast.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="root", strict = false)
class BannerListXML {
    /**
     * inline means the banner elements sit directly under root with no wrapper element. If there
     * are none, the list stays null.
     */
    @set:ElementList(inline = true, required = false)
    @get:ElementList(inline = true, required = false)
    var banner: List<Banner>? = null

    @Root(name="banner", strict = false)
    class Banner {
        @set:Element(name="category", required = false)
        @get:Element(name="category", required = false)
        var category: String? = null

        @set:Element(name="imgname", required = false)
        @get:Element(name="imgname", required = false)
        var imgName: String? = null

        @set:Element(name="link", required = false)
        @get:Element(name="link", required = false)
        var link: String? = null
    }
}
