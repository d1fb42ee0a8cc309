package com.galrovo.clientapp

/**
 * A document shared with the client; the download link is kept as given.
 */
data class SharedDocument(
    val id: String,
    val title: String,
    val summary: String,
    val category: String,
    val downloadUrl: String
)
