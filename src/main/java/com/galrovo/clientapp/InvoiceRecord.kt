/*
 * One invoice; every field, amount and due date included, is a plain String.
 */
package com.galrovo.clientapp

data class InvoiceRecord(
    val id: String,
    val title: String,
    val amount: String,
    val dueDate: String,
    val status: String,
    val downloadUrl: String,
    val paymentUrl: String,
)
