/*
 * Holds the immutable settings for a video player, filled in through a staged builder chain.
 * setLivePlayer or setVodPlayer starts the chain, and the required step that follows
 * (setMasterNick or setVodUrl) sets playerMode. build() sits on OptionalBuilder, whose two
 * subclasses are returned only by those required steps. Every stage writes into one shared
 * Builder, which the private constructor copies field by field.
 */
package kr.co.braterex.twice.open

class VideoData private constructor(builder: Builder) {
    val isChatMode: Boolean
    val title: String
    val userNick: String
    val masterNick: String
    val liveRoom: String
    val vodUrl: String
    val vodId: String
    val vodRoom: String
    val playerMode: PlayerMode

    init {
        playerMode = builder.playerMode
        isChatMode = builder.isChatMode
        title = builder.title
        userNick = builder.userNick
        masterNick = builder.masterNick
        liveRoom = builder.liveRoom
        vodUrl = builder.vodUrl
        vodId = builder.vodId
        vodRoom = builder.vodRoom
    }

    class Builder {
        /**
         * Fields that no stage sets keep these defaults; for example, a live chain leaves vodUrl
         * at its default.
         */
        internal var playerMode = PlayerMode.VOD
        internal var isChatMode = false
        internal var title = ""
        internal var userNick = ""
        internal var masterNick = ""
        internal var liveRoom = ""
        internal var vodUrl = ""
        internal var vodId = ""
        internal var vodRoom = ""

        fun setLivePlayer(title: String, userNick: String): LiveRequiredBuilder {
            this.title = title
            this.userNick = userNick
            return LiveRequiredBuilder(this)
        }

        fun setVodPlayer(title: String): VodRequiredBuilder {
            this.title = title

            return VodRequiredBuilder(this)
        }

        class LiveRequiredBuilder(private val builder: Builder) {
            fun setMasterNick(masterNick: String): LiveOptionalBuilder {
                // The mode becomes LIVE only in this required step, not in setLivePlayer.
                builder.playerMode = PlayerMode.LIVE
                builder.masterNick = masterNick

                return LiveOptionalBuilder(builder)
            }
        }

        class VodRequiredBuilder(private val builder: Builder) {
            fun setVodUrl(url: String): VodOptionalBuilder {
                builder.playerMode = PlayerMode.VOD
                builder.vodUrl = url

                return VodOptionalBuilder(builder)
            }
        }

        class LiveOptionalBuilder(private val builder: Builder) : OptionalBuilder(builder) {
            // 전달된 값은 현재 사용되지 않음
            fun setIsBanChat(isBanChat: Boolean): LiveOptionalBuilder {

                return this
            }
        }

        class VodOptionalBuilder(private val builder: Builder) : OptionalBuilder(builder) {
            private fun setVodChatMode(isChatMode: Boolean): VodOptionalBuilder {
                builder.isChatMode = isChatMode
                return this
            }
        }

        abstract class OptionalBuilder(private val builder: Builder) {
            // 현재는 아무 설정도 하지 않음
            fun setPlayerHomeMode(): OptionalBuilder {

                return this
            }

            /**
             * Each call creates a new VideoData from the shared Builder's current values.
             */
            fun build(): VideoData {
                return VideoData(builder)
            }
        }
    }
}
