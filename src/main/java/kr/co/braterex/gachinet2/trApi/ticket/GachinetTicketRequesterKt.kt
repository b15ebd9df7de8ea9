/*
 * Holds the ticket service base URL used by GachinetTicketRequester.
 */
@file:JvmName("GachinetTicketRequesterKt")

package kr.co.braterex.gachinet2.trApi.ticket

const val URL_GACHINET_HOST = "https://ticket-service.example/"
