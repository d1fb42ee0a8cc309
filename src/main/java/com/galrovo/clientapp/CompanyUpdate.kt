/*
 * Holds an update's id, title, body and createdAt strings, all required.
 */
package com.galrovo.clientapp

data class CompanyUpdate(
    val id: String,
    val title: String,
    val body: String,
    val createdAt: String
)
