/*
 * Carries a call's outcome: success flag, message or error, and optional codes.
 */
package com.galrovo.clientapp

data class ApiResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    val client_id: Int? = null,
    val ticket_code: String? = null,
    val booking_code: String? = null
)
