/*
 * Gives a base HttpUrl.Builder for each environment: dev, staging and production.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder

import okhttp3.HttpUrl

interface UrlBuilder {

    fun dev(): HttpUrl.Builder
    fun staging(): HttpUrl.Builder
    fun real(): HttpUrl.Builder
}
