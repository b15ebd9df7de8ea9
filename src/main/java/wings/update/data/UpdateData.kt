/*
 * What the update check call returns, read by Gson; VersionData holds three numeric version parts.
 */
package wings.update.data

data class UpdateData(
    val maintenance: Boolean,
    val maintenanceUrl: String,
    val version: String,
    val message: String
)

data class VersionData(val major: Int, val minor: Int, val patch: Int)
