/*
 * Identifies which branded build is running from its package name and derives Firebase settings
 * for it. verifyApp must be called first: it sets _currentApp and maps any unrecognised package to
 * UNITED, so afterwards the value is never NONE. currentApp throws until then, while
 * currentService and the private resource getters read _currentApp directly and fall back to NONE
 * or -1. getFirebaseOptions turns the four resource ids into strings, so UNITED and the three
 * GACHINET apps share one set of Firebase resources even though they report different Services.
 */
package kr.co.braterex.twice.vendor

import android.content.Context
import com.google.firebase.FirebaseOptions
import kr.co.braterex.twice.R
import kr.co.braterex.twice.UnknownVendorException

object Vendor {
    private const val CHANNEL_K = "com.braterex.channelk"
    private const val WOWNET = "co.kr.wownet.daebak"
    private const val WOWBAND = "kr.co.braterex.android.wowband"
    private const val GACHINET1 = "kr.co.braterex.gachinet"
    private const val GACHINET2 = "net.gachinet.android.stockradar"
    private const val GACHINET3 = "kr.co.braterex.gachinet2"

    private var _currentApp: AppName = AppName.NONE

    /**
     * Throws UnknownVendorException instead of returning NONE, so callers such as TwiceOptions
     * fail fast when verifyApp has not run yet.
     */
    val currentApp: AppName
        get() {
            if (_currentApp == AppName.NONE)
                throw UnknownVendorException()
            else
                return _currentApp
        }

    /**
     * Each of these four getters returns a string resource id for an app group. WOWNET and WOWBAND
     * share the wownet ids, UNITED and every GACHINET app share the united ids, and NONE yields
     * -1.
     */
    private val applicationId: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomApplicationId
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetApplicationId

            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedApplicationId

            else -> -1
        }

    private val apiKey: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomApiKey
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetApiKey
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedApiKey
            else -> -1
        }

    private val projectId: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomProjectId
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetProjectId
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedProjectId
            else -> -1
        }

    private val databaseUrl: Int
        get() = when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> R.string.twiceKiwoomDatabaseUrl
            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> R.string.twiceWownetDatabaseUrl
            AppName.UNITED,
            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> R.string.twiceUnitedDatabaseUrl
            else -> -1
        }

    enum class AppName {
        KIWOOM_CHANNEL_K,
        WOWNET_WOWNET,
        WOWNET_WOWBAND,
        UNITED,
        GACHINET1,
        GACHINET2,
        GACHINET3,
        NONE
    }

    enum class Service {
        KIWOOM,
        WOWNET,
        UNITED,
        GACHINET,
        NONE
    }

    /**
     * Matches the exact package name. For example, "co.kr.wownet.daebak" becomes WOWNET_WOWNET,
     * which currentService reports as WOWNET and getFirebaseOptions resolves to the wownet
     * resources. Any other package, including one with an added suffix, becomes UNITED.
     */
    fun verifyApp(context: Context) {
        _currentApp = when (context.packageName) {
            CHANNEL_K -> AppName.KIWOOM_CHANNEL_K

            WOWNET -> AppName.WOWNET_WOWNET
            WOWBAND -> AppName.WOWNET_WOWBAND

            GACHINET1 -> AppName.GACHINET1
            GACHINET2 -> AppName.GACHINET2
            GACHINET3 -> AppName.GACHINET3

            else -> AppName.UNITED
        }
    }

    fun currentService(): Service {
        return when (_currentApp) {
            AppName.KIWOOM_CHANNEL_K -> Service.KIWOOM

            AppName.WOWNET_WOWNET,
            AppName.WOWNET_WOWBAND -> Service.WOWNET

            AppName.GACHINET1,
            AppName.GACHINET2,
            AppName.GACHINET3 -> Service.GACHINET

            AppName.UNITED -> Service.UNITED

            AppName.NONE -> Service.NONE
        }
    }

    /**
     * Reads the current app's resources on each call, so the result depends on verifyApp having
     * already set _currentApp.
     */
    fun getFirebaseOptions(context: Context): FirebaseOptions {
        return FirebaseOptions.Builder()
            .setApplicationId(context.getString(applicationId))
            .setApiKey(context.getString(apiKey))
            .setProjectId(context.getString(projectId))
            .setDatabaseUrl(context.getString(databaseUrl))
            .build()
    }
}
