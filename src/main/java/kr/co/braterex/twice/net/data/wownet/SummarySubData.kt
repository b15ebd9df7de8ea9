/*
 * Describes a summary payload that Gson builds from JSON: a list of chat macros, a list of popups
 * and one schedule object. Each class ties its Kotlin properties to JSON keys through private
 * string constants in a companion object, so the wire names exist only in those constants. A
 * property can be renamed without touching the JSON, but editing a constant changes which key is
 * read. Partner records arrive nested inside each chat macro rather than as a separate top-level
 * list.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for marco is "chattingMacro", not a key spelled like the property. So searching the
 * payload by property name will not find it.
 */
data class SummarySubData (
        @SerializedName(MACRO)
        val marco: List<ChatMacroData>,

        @SerializedName(POPUP)
        val popup: List<PopupData>,

        @SerializedName(SCHEDULE)
        val schedule: WownetScheduleData

): WownetRetrofitData() {
    data class PopupData (
            @SerializedName(ID)
            val id: Int,

            @SerializedName(IS_ENABLED)
            val isEnabled: Boolean,

            @SerializedName(EXPOSED_TARGET)
            val exposedTarget: Target,

            @SerializedName(CONTENTS_TYPE)
            val contentsType: Type,

            @SerializedName(POPUP_NAME)
            val popupName: String,

            @SerializedName(CONTENTS)
            val contents: String,

            @SerializedName(IMAGE_URL)
            val imageUrl: String,

            @SerializedName(TARGET_URL)
            val targetUrl: String,

            @SerializedName(OPEN_TYPE)
            val openType: String?, // null 가능

            @SerializedName(CLOSE_OPTION)
            val closeOption: String,

            @SerializedName(CREATED_AT)
            val createdAt: String,

            @SerializedName(UPDATED_AT)
            val updatedAt: String
    ) {
        /**
         * The annotation and the constructor value share one constant, so the JSON text and value
         * always agree. For example, "MOBILE" in the JSON gives MOBILE, whose value is "MOBILE".
         */
        enum class Target(val value: String) {
            @SerializedName(TARGET_ALL)
            ALL(TARGET_ALL),
            @SerializedName(TARGET_MOBILE)
            MOBILE(TARGET_MOBILE),
            @SerializedName(TARGET_PC)
            PC(TARGET_PC);
        }

        /**
         * Uses the same matching as Target. JSON "IMAGE" gives IMAGE, and "TEXT" gives TEXT.
         */
        enum class Type(val value: String) {
            @SerializedName(TYPE_TEXT)
            TEXT(TYPE_TEXT),
            @SerializedName(TYPE_IMAGE)
            IMAGE(TYPE_IMAGE)
        }

        /**
         * The enum names and field keys sit together here, so the enums and PopupData can both
         * reach them. Being private, they are hidden from the other classes in this file.
         */
        companion object {
            private const val TARGET_ALL = "ALL"
            private const val TARGET_MOBILE = "MOBILE"
            private const val TARGET_PC = "PC"

            private const val TYPE_TEXT = "TEXT"
            private const val TYPE_IMAGE = "IMAGE"

            private const val ID = "id"

            private const val IS_ENABLED = "isEnabled"

            private const val EXPOSED_TARGET = "exposedTarget"

            private const val CONTENTS_TYPE = "contentsType"

            private const val POPUP_NAME = "popupName"

            private const val CONTENTS = "contents"

            private const val IMAGE_URL = "imageUrl"

            private const val TARGET_URL = "targetUrl"

            private const val OPEN_TYPE = "openType"

            private const val CLOSE_OPTION = "closeOption"

            private const val CREATED_AT = "createdAt"

            private const val UPDATED_AT = "updatedAt"
        }
    }

    /**
     * One chat macro entry, with its partner object parsed inline from the "partner" key.
     */
    data class ChatMacroData (
            @SerializedName(ID)
            val id: Long,

            @SerializedName(IS_ENABLED)
            val isEnabled: Boolean,

            @SerializedName(CONTENTS)
            val contents: String,

            @SerializedName(PARTNER)
            val partner: PartnerData,

            @SerializedName(CREATED_AT)
            val createdAt: String,

            @SerializedName(UPDATED_AT)
            val updatedAt: String
    ) {
        /**
         * PartnerData declares no ID, CREATED_AT or UPDATED_AT of its own. Its annotations for
         * those keys resolve to the constants in the enclosing ChatMacroData companion.
         */
        data class PartnerData(
                @SerializedName(ID)
                val id: Long,

                @SerializedName(UNIQUE_ID)
                val uniqueId: String,

                @SerializedName(DISPLAY_NAME)
                val displayName: String,

                @SerializedName(HOST)
                val host: String,

                @SerializedName(MEDIA_APPLICATION)
                val mediaApplication: String,

                @SerializedName(VOD_APPLICATION)
                val vodApplication: String,

                @SerializedName(IS_USE_NIMBLE)
                val isUseNimble: Boolean,

                @SerializedName(STORAGE_PATH)
                val storagePath: String,

                @SerializedName(STORAGE_COMPANY_ID)
                val storageCompanyId: Long,

                @SerializedName(CREATED_AT)
                val createdAt: String,

                @SerializedName(UPDATED_AT)
                val updatedAt: String
        ) {
            /**
             * Holds only the keys unique to PartnerData. The shared keys come from the outer
             * companion.
             */
            companion object {
                private const val UNIQUE_ID = "uniqueId"

                private const val DISPLAY_NAME = "displayName"

                private const val HOST = "host"

                private const val MEDIA_APPLICATION = "mediaApplication"

                private const val VOD_APPLICATION = "vodApplication"

                private const val IS_USE_NIMBLE = "isUseNimble"

                private const val STORAGE_PATH = "storagePath"

                private const val STORAGE_COMPANY_ID = "storageCompanyId"
            }
        }

        /**
         * PartnerData also reads ID, CREATED_AT and UPDATED_AT from here. Changing one of them
         * renames that key for both macros and partners.
         */
        companion object {
            private const val ID = "id"

            private const val IS_ENABLED = "isEnabled"

            private const val CONTENTS = "contents"

            private const val PARTNER = "partner"

            private const val CREATED_AT = "createdAt"

            private const val UPDATED_AT = "updatedAt"
        }
    }

    companion object {
        private const val POPUP = "popup"
        private const val MACRO = "chattingMacro"
        private const val SCHEDULE = "schedule"
    }
}
