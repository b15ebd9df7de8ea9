/*
 * Holds the exploration host URL. JvmName exposes it to Java as ExplorationRequesterKt.
 */
@file:JvmName("ExplorationRequesterKt")

package kr.co.braterex.gachinet2.trApi.exploration

const val URL_EXPLORATION_HOST = "http://api.example:9090"
