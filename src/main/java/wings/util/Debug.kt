package wings.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * True for a debuggable build of the app.
 */
fun isDebug(context: Context): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
