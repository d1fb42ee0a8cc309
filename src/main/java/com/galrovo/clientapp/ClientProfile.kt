/*
 * Holds four contact fields, each an empty string by default.
 */
package com.galrovo.clientapp

data class ClientProfile(
    val name: String = "",
    val company: String = "",
    val email: String = "",
    val phone: String = ""
)
