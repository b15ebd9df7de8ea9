/*
 * Maps an XML list of exploration items onto mutable objects using Simple XML. Every item element
 * directly under the root goes into itemList, and each ExplorationItemXML holds one item's flags,
 * names, codes, search-time prices and current price. Since strict is false, unknown elements are
 * skipped rather than rejected.
 */
package kr.co.braterex.gachinet2.trApi.exploration.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(strict = false)
class ExplorationXML {
    /**
     * Inline with an empty name means items sit directly under the root with no wrapper element;
     * required = false leaves itemList null, not empty, when no item appears.
     */
    @get:ElementList(name = "", required = false, inline = true)
    @set:ElementList(name = "", required = false, inline = true)
    var itemList: List<ExplorationItemXML>? = null

    /**
     * strict = false lets extra elements appear inside an item without breaking parsing.
     */
    @Root(name = "item", strict = false)
    class ExplorationItemXML {

        /**
         * The annotation is placed on both getter and setter because Simple XML maps a property
         * through a matching annotated accessor pair; with no required flag, each of these
         * elements defaults to mandatory, so one missing element fails the whole parse.
         */
        @get:Element(name = "AdminAdd")
        @set:Element(name = "AdminAdd")
        var adminAdd: Boolean? = null
        @get:Element(name = "AdminHide")
        @set:Element(name = "AdminHide")
        var adminHide: Boolean? = null
        @get:Element(name = "Active")
        @set:Element(name = "Active")
        var active: Boolean? = null
        @get:Element(name = "ActiveCount")
        @set:Element(name = "ActiveCount")
        var activeCount: Int? = null

        @get:Element(name = "KorName")
        @set:Element(name = "KorName")
        var korName: String? = null
        @get:Element(name = "Code")
        @set:Element(name = "Code")
        var code: String? = null
        @get:Element(name = "ShortCode")
        @set:Element(name = "ShortCode")
        var shortCode: String? = null

        @get:Element(name = "SearchTime")
        @set:Element(name = "SearchTime")
        var searchTime: String? = null
        @get:Element(name = "SearchTimeHHMM")
        @set:Element(name = "SearchTimeHHMM")
        var searchTimeHHMM: String? = null
        @get:Element(name = "SearchPrice")
        @set:Element(name = "SearchPrice")
        var searchPrice: Int? = null
        @get:Element(name = "SearchHighPrice")
        @set:Element(name = "SearchHighPrice")
        var searchHighPrice: Int? = null
        @get:Element(name = "SearchLowPrice")
        @set:Element(name = "SearchLowPrice")
        var searchLowPrice: Int? = null
        @get:Element(name = "NowPrice")
        @set:Element(name = "NowPrice")
        var nowPrice: Int? = null
        @get:Element(name = "PriceGap")
        @set:Element(name = "PriceGap")
        var priceGap: Int? = null

        @get:Element(name = "TypeOfBusiness")
        @set:Element(name = "TypeOfBusiness")
        var typeOfBusiness: String? = null
        /**
         * Force is the only optional element; when it is absent the value stays null and the item
         * still parses.
         */
        @get:Element(name = "Force", required = false)
        @set:Element(name = "Force", required = false)
        var force: Any? = null
    }
}
