/*
 * Selects the chat and Firebase feature flags for the running app. Four preset VendorOption values
 * are built up front, and the object's init block picks one from Vendor.currentApp and keeps it in
 * _currentOptions. The nested Chat and Firebase objects read their flags from that selection.
 * Their first use initializes TwiceOptions, so Vendor.verifyApp must have run before then, or
 * Vendor.currentApp throws UnknownVendorException. The selection is made only once, and later
 * verifyApp calls do not change it.
 */
package kr.co.braterex.twice.vendor

import kr.co.braterex.twice.UnknownVendorOptionException
import kr.co.braterex.twice.vendor.data.VendorOption

object TwiceOptions {
    /**
     * The presets are declared above init because Kotlin runs property initializers and init
     * blocks in source order, and the when in init reads these fields.
     */
    private val channelKOptions: VendorOption = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }

        firebase {
            usePrivateChat = true
            allowAnonymousUserChat = false
        }
    }

    private val wownetOptions: VendorOption = makeVendorOptions {
        chat {
            useChatEmoticon = true
            useChatLinkButton = true
        }

        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = false
        }
    }

    private val unitedOptions: VendorOption = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }

        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = false
        }
    }

    private val gachinetOptions: VendorOption = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }

        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = true
        }
    }

    /**
     * Creates a new VendorOption and applies the block with that object as receiver, so each
     * preset gets its own instance.
     */
    private fun makeVendorOptions(init: VendorOption.() -> Unit): VendorOption {
        val option = VendorOption()
        option.init()
        return option
    }

    private lateinit var _currentOptions: VendorOption

    init {
        _currentOptions = when (Vendor.currentApp) {
            Vendor.AppName.KIWOOM_CHANNEL_K -> channelKOptions
            Vendor.AppName.WOWNET_WOWNET,
            Vendor.AppName.WOWNET_WOWBAND -> wownetOptions
            Vendor.AppName.UNITED -> unitedOptions
            Vendor.AppName.GACHINET1,
            Vendor.AppName.GACHINET2,
            Vendor.AppName.GACHINET3 -> gachinetOptions
            Vendor.AppName.NONE -> throw UnknownVendorOptionException()
        }
    }

    object Chat {
        fun isUseChatLinkButton(): Boolean = _currentOptions.chatOption.useChatLinkButton
        fun isUseChatEmoticon(): Boolean = _currentOptions.chatOption.useChatEmoticon
    }

    object Firebase {
        fun isUsePrivateChat(): Boolean = _currentOptions.firebaseOption.usePrivateChat
        fun allowAnonymousUserChat() : Boolean = _currentOptions.firebaseOption.allowAnonymousUserChat
    }
}
