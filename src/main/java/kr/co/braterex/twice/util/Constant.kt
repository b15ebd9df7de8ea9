/*
 * Defines shared intent flag sets, a sample playlist address, a tag string and a helper that
 * returns the wall-clock time in milliseconds.
 */
package kr.co.braterex.twice.util

import android.content.Intent

val twiceFlagTask = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

/**
 * Same flags as twiceFlagTask but without FLAG_ACTIVITY_BROUGHT_TO_FRONT.
 */
val newTwiceFlagTask = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

const val TEST_URL = "http://live35.media.example:1935/vod_sample_G5/_definst_/mp4/svod/샘플티비라이브(ET_S)2020030123054120200301234411.mp4/playlist.m3u8"

val TWICE_REPORTER = "twiceReporter"

fun currentTimestamp() = System.currentTimeMillis()
