/*
 * Builds an identifier from two fixed constants plus the app's package name and version name,
 * joined by underscores.
 */
package co.kr.braterex.master.current.ticket

import android.content.Context
import android.content.pm.PackageManager

object QuotationTicket {
    private const val TEAM = "TEAM-SSD"
    private const val FLAT_FORM = "And"

    @Throws(PackageManager.NameNotFoundException::class)
    fun createDummyTicket(applicationContext: Context) : String {
        val info = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // For package com.example.app at version 1.2, this returns
        // TEAM-SSD_And_com.example.app_1.2.
        return "$TEAM${"_"}$FLAT_FORM${"_"}${applicationContext.packageName}${"_"}${info.versionName}"
    }
}
