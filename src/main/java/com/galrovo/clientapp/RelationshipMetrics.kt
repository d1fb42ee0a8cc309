/*
 * Data holder for four integer counts describing one client relationship.
 */
package com.galrovo.clientapp

data class RelationshipMetrics(
    val openTickets: Int,
    val pendingBookings: Int,
    val sharedDocuments: Int,
    val unpaidInvoices: Int
)
