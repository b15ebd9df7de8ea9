/*
 * Reads and writes three string settings in a private SharedPreferences file whose name comes from
 * a string resource.
 */
package wings.preference

import android.content.Context
import kr.co.braterex.wings.R

/**
 * The push registration and the skipped update version, kept in the wings preference file.
 */
class WingsPreference(context: Context) {

    private val preference = context.getSharedPreferences(
        context.getString(R.string.preference_name),
        Context.MODE_PRIVATE
    )

    /**
     * Each getter turns a missing value into an empty string, so callers test for blank rather
     * than null. Each setter opens its own editor and writes through apply, which is visible in
     * memory at once and saved to disk later.
     */
    var deviceIdentifier: String
        get() = preference.getString(KEY_DEVICE_IDENTIFIER, null) ?: ""
        set(value) = preference.edit().putString(KEY_DEVICE_IDENTIFIER, value).apply()

    var token: String
        get() = preference.getString(KEY_TOKEN, null) ?: ""
        set(value) = preference.edit().putString(KEY_TOKEN, value).apply()

    var skipThisVersion: String
        get() = preference.getString(KEY_SKIP_THIS_VERSION, null) ?: ""
        set(value) = preference.edit().putString(KEY_SKIP_THIS_VERSION, value).apply()

    companion object {
        // Stored key names; renaming one strands the value already saved under the old name.
        private const val KEY_DEVICE_IDENTIFIER = "KEY_DEVICE_IDENTIFIER"
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_SKIP_THIS_VERSION = "KEY_SKIP_THIS_VERSION"
    }
}
