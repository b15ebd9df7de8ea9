/*
 * Asks a remote update service, keyed by this app's package name, whether the app is under
 * maintenance or needs an update, and acts on the answer on the given activity. Version strings
 * become VersionData through toVersion, and compareVersion then sorts the result into Must, Should
 * or DoNot. The caller's finish callback runs only on paths where the app goes on, including a
 * missing body, a blank version or a failed request. The maintenance and forced-update paths never
 * call it: they end with a dialog whose buttons close every activity in the task.
 */
package wings.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import wings.preference.WingsPreference
import wings.update.data.DoNot
import wings.update.data.Must
import wings.update.data.Should
import wings.update.data.UpdateData
import wings.update.data.UpdateState
import wings.update.data.VersionData
import wings.update.data.WingsRetrofit

object UpdateChecker {
    /**
     * The Retrofit callback comes back on the main thread, so the dialogs can be built there
     * directly.
     */
    fun check(activity: FragmentActivity, serviceName: String, finish: () -> Unit) {
        // The package name goes to the service with its dots turned into underscores, so "a.b.c"
        // is sent as "a_b_c".
        WingsRetrofit.Update.create().check(serviceName, getPackageName(activity))
            .enqueue(object : Callback<UpdateData?> {
                override fun onResponse(call: Call<UpdateData?>, response: Response<UpdateData?>) {
                    val updateData = response.body()
                    // A response with no body, such as an error status, is treated as "nothing to
                    // do".
                    if (updateData == null) {
                        finish()
                        return
                    }

                    when {
                        // Maintenance is checked first, so it wins over any version in the same
                        // response.
                        updateData.maintenance -> {
                            showMaintenanceAlert(
                                activity,
                                updateData.maintenanceUrl
                            )
                        }
                        // A blank version string skips the comparison and counts as no update.
                        updateData.version.isNotBlank() -> {
                            when (compareVersion(activity, updateData.version)) {
                                DoNot -> finish()
                                Must -> showMustUpdateAlert(
                                    activity,
                                    updateData.message,
                                )
                                // A recommended update is offered only when isSkippedVersion
                                // returns true, that is, when the new version is above the stored
                                // skipped one.
                                Should -> {
                                    if (isSkippedVersion(
                                            activity,
                                            updateData.version
                                        )
                                    ) {
                                        showShouldUpdateAlert(
                                            activity,
                                            updateData.message,
                                            updateData.version
                                        ) {
                                            finish()
                                        }
                                    } else {
                                        finish()
                                    }
                                }
                            }
                        }
                        else -> {
                            finish()
                        }
                    }
                }

                override fun onFailure(call: Call<UpdateData?>, t: Throwable) {
                    t.printStackTrace()
                    finish()
                }
            })
    }

    private fun showMaintenanceAlert(activity: FragmentActivity, maintenanceUrl: String) {
        // commitAllowingStateLoss is used because this runs in an async callback after the
        // activity may have saved its state, where commit() would throw.
        val fragment = MaintenanceDialogFragment(maintenanceUrl)
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, "maintenance")
            .commitAllowingStateLoss()
    }

    /**
     * Both buttons close the task and the dialog can't be cancelled, so the app can't be used
     * until the new version is installed.
     */
    private fun showMustUpdateAlert(activity: FragmentActivity, message: String) {
        AlertDialog.Builder(activity)
            .setTitle("강제 업데이트")
            .setMessage(if (message.isBlank()) "새 버전이 출시 되었습니다." else message)
            .setPositiveButton("업데이트") { dialog, which ->
                gotoGoogleMarket(activity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.finishAffinity()
                } else {
                    ActivityCompat.finishAffinity(activity)
                }
            }
            .setNegativeButton("종료") { dialog, which ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.finishAffinity()
                } else {
                    ActivityCompat.finishAffinity(activity)
                }
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Every button ends by calling result, so the caller's flow goes on whichever choice the user
     * makes.
     */
    private fun showShouldUpdateAlert(
        context: Context,
        message: String,
        version: String,
        result: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle("권장 업데이트")
            .setMessage(if (message.isBlank()) "새 버전이 출시 되었습니다." else message)
            .setPositiveButton("업데이트") { dialog, which ->
                gotoGoogleMarket(context)
                result()
            }
            .setNegativeButton("나중에") { dialog, which ->
                result()
            }
            .setNeutralButton("이 버전 건너뛰기") { dialog, which ->
                val wingsPreference = WingsPreference(context)
                // Stores the full version string, compared as a whole later.
                wingsPreference.skipThisVersion = version
                result()
            }
            .setCancelable(false)
            .show()
    }

    /** 여기는 app/version 을 검사하는 영역 **/
    private fun compareVersion(context: Context, newVersionString: String): UpdateState {
        // Both sides go through toVersion, so the app's own "1.2.3-debug" compares as 1.2.3.
        val version = toVersion(getAppVersionName(context))
        val newVersion = toVersion(newVersionString)
        return when {
            // A higher major or minor number forces the update, and a higher patch alone only
            // suggests it. With the app at 1.2.3, a server value of 1.3.0 gives Must, 1.2.5 gives
            // Should, and 1.2.3 or 1.1.9 gives DoNot.
            newVersion.major > version.major -> Must
            newVersion.major < version.major -> DoNot

            // These lines are reached only when the major numbers are equal, and the patch check
            // below only when the minors are equal too.
            newVersion.minor > version.minor -> Must
            newVersion.minor < version.minor -> DoNot

            newVersion.patch > version.patch -> Should
            else -> DoNot
        }
    }

    private fun isSkippedVersion(context: Context, newVersionString: String): Boolean {
        val wingsPreference = WingsPreference(context)
        val version = toVersion(wingsPreference.skipThisVersion)
        val newVersion = toVersion(newVersionString)
        // True when the new version is above the skipped one. Example: skipped 1.2.4, new 1.2.5
        // returns true; new 1.2.4 returns false. An unset preference parses to 0.0.0.
        return compareValuesBy(newVersion, version, { it.major }, { it.minor }, { it.patch }) > 0
    }

    private fun toVersion(version: String): VersionData {
        // Only the first three dot-separated parts count, and text after a dash in the third is
        // dropped. "2.10.4-beta" gives 2.10.4, "1" gives 1.0.0, and an empty string gives 0.0.0.
        val tokens = version.split(".")
        return when (tokens.size) {
            0 -> VersionData(0,0,0)
            1 -> VersionData(tokens[0].toSafeInt(), 0, 0)
            2 -> VersionData(tokens[0].toSafeInt(), tokens[1].toSafeInt(), 0)
            else -> VersionData(tokens[0].toSafeInt(), tokens[1].toSafeInt(), tokens[2].split("-")[0].toSafeInt())
        }
    }

    /**
     * Any part that isn't a plain integer counts as 0, so "1.x.3" parses as 1.0.3.
     */
    private fun String.toSafeInt(): Int = toIntOrNull() ?: 0

    private fun getAppVersionName(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The part after the first dash is dropped, leaving only the numeric version for parsing.
        return packageInfo.versionName.split("-")[0]
    }

    /** 여기부터는 스토어로 이동하는 영역 **/
    private fun getPackageName(context: Context): String = context.packageName.replace(".", "_")

    private fun getGoogleMarketIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        val builder = StringBuilder()
        builder.append("market://details?id=")
        builder.append(packageName)
        intent.data = Uri.parse(builder.toString())
        return intent

    }

    /**
     * The store link uses the real package name with its dots, unlike the underscored name sent to
     * the service.
     */
    private fun gotoGoogleMarket(context: Context, packageName: String = context.packageName) {
        context.startActivity(getGoogleMarketIntent(packageName))
    }
}
