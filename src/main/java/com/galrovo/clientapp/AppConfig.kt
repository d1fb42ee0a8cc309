/*
 * Holds base URL and token text, each empty by default.
 */
package com.galrovo.clientapp

data class AppConfig(
    val baseUrl: String = "",
    val apiToken: String = ""
)
