/*
 * Data holder for one support ticket, with every field stored as a string.
 */
package com.galrovo.clientapp

data class SupportTicket(
    val id: String,
    val category: String,
    val priority: String,
    val message: String,
    val status: String,
    val createdAt: String
)
