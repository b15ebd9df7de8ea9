/*
 * Selects which environment variant RestConfig.internalHttpGetUrlBuilder picks.
 */
package co.kr.braterex.master.retrofit.config

enum class ServerMode {
    DEV_MODE, STAGING_MODE, PRODUCTION_MODE
}
