/*
 * JSON model for a list of broadcasts under a data key. Each broadcast carries room, analyst,
 * schedule, membership and stream details, plus a list of VOD files. With no serialization
 * annotations, a name-based mapper matches JSON keys to these exact field names, so renaming a
 * field breaks the mapping.
 */
package kr.co.braterex.gachinet2.trApi.broadcast.model

class BroadcastListJson {
    var data: List<Broadcast>? = null

    class Broadcast {
        companion object {
            /**
             * These are the membership codes. bmemtype is a String, so it has to be compared with
             * these values as text.
             */
            const val MEMTYPE_FREE = "F"
            const val MEMTYPE_PAID = "P"
        }

        /**
         * Absent keys leave rnum at 0 and every other field null.
         */
        var rnum: Int = 0
        var broom: String? = null
        var analid: String? = null
        var nickname: String? = null
        var btype: String? = null
        var btitle: String? = null
        var bcontents: String? = null
        var brstartdt: String? = null
        var brenddt: String? = null
        var bstartdt: String? = null
        var benddt: String? = null
        var bmemtype: String? = null
        var bstate: String? = null
        var g4_srv_seq: String? = null
        var paystate: String? = null
        var image_url: String? = null
        var stream_url: String? = null
        /**
         * Each entry pairs a file title and name with its VOD URL.
         */
        var files: List<VodItem>? = null

        class VodItem {
            var filetitle: String? = null
            var filename: String? = null
            var vod_url: String? = null
        }
    }
}
