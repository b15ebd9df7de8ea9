/*
 * Marks a user as paid for a streamer on the ticket service for the length of a block, so tests
 * can take paid paths.
 */
package kr.co.braterex.gachinet2

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The tests' own control request to the ticket service stand-in (stubs/servers/app.py), which
 * answers unpaid by default: user [id] (an app account or a live API user) has paid for [streamer]
 * while [block] runs.
 */
fun <T> paying(id: String, streamer: String, block: () -> T): T {
    // Each call sends id and analid as a form and throws with the response text if the status is
    // not successful; use closes the response.
    fun mark(method: String) = OkHttpClient().newCall(
        Request.Builder().url("https://www.service.example/stand-in/paid")
            .method(method, FormBody.Builder().add("id", id).add("analid", streamer).build()).build()
    ).execute().use { check(it.isSuccessful) { it.toString() } }
    mark("POST")
    try {
        return block()
    } finally {
        // Runs in finally, so a failing block still leaves the user unpaid for later tests.
        mark("DELETE")
    }
}
