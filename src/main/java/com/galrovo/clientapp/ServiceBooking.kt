/*
 * Data holder for one service booking, with every field stored as a string.
 */
package com.galrovo.clientapp

data class ServiceBooking(
    val id: String,
    val service: String,
    val preferredDate: String,
    val notes: String,
    val status: String,
    val createdAt: String
)
