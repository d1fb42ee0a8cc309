/*
 * Read-only snapshot of the client portal: the profile, its tickets, bookings, documents,
 * invoices, updates and metrics.
 */
package com.galrovo.clientapp

data class PortalState(
    val profile: ClientProfile,
    val tickets: List<SupportTicket>,
    val bookings: List<ServiceBooking>,
    val documents: List<SharedDocument>,
    val invoices: List<InvoiceRecord>,
    val updates: List<CompanyUpdate>,
    val metrics: RelationshipMetrics,
)
