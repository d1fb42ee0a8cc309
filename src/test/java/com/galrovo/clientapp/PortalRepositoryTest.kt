/*
 * Tests the repository directly against the app's shared preferences and a local TestBackend. It
 * covers the seed data shown until real records exist, trimming of profile fields, and metrics
 * counted from stored ticket and booking statuses. It also covers refusal of requests with a blank
 * choice and the mapping of unusable server answers to error messages.
 */
package com.galrovo.clientapp

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PortalRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the Robolectric application, which starts each test with empty preferences.
     */
    private val repository = PortalRepository(app)

    @Test
    fun portalStateShowsSeedsUntilRecordsAreSaved() {
        val seeded = repository.getPortalState()
        assertEquals(ClientProfile(), seeded.profile)
        assertEquals(listOf("Technical support"), seeded.tickets.map { it.category })
        assertEquals(listOf("On-site maintenance"), seeded.bookings.map { it.service })
        assertEquals(listOf("DOC-001", "DOC-002", "DOC-003"), seeded.documents.map { it.id })
        assertEquals(listOf("INV-1042", "INV-1036"), seeded.invoices.map { it.id })
        assertEquals(3, seeded.updates.size)
        // With only seeds, one ticket counts as open, one booking as pending, all three documents
        // as shared and one of the two invoices as unpaid.
        assertEquals(RelationshipMetrics(openTickets = 1, pendingBookings = 1, sharedDocuments = 3, unpaidInvoices = 1), seeded.metrics)

        // " Ana " is stored as "Ana", and the empty email is kept empty.
        repository.saveProfile(" Ana ", "Acme", "", "0821234567")
        repository.createSupportTicket("Billing", "High", "The May invoice total looks wrong.")
        // Empty notes are replaced by the default text checked below.
        repository.createBooking("Installation", "21 Jun 2026", "")
        val saved = repository.getPortalState()
        assertEquals(ClientProfile("Ana", "Acme", "", "0821234567"), saved.profile)
        // Saving a ticket hides the seed ticket, so only the new "Open" one is listed; the
        // bookings behave the same way with "Pending".
        assertEquals(listOf("Billing" to "Open"), saved.tickets.map { it.category to it.status })
        assertEquals(listOf("Installation" to "Pending"), saved.bookings.map { it.service to it.status })
        assertEquals("No extra notes provided.", saved.bookings.single().notes)
        // The counts match the seeds: one open ticket and one pending booking from the new
        // records, with documents and invoices unchanged.
        assertEquals(RelationshipMetrics(openTickets = 1, pendingBookings = 1, sharedDocuments = 3, unpaidInvoices = 1), saved.metrics)
    }

    @Test
    fun metricsSkipResolvedTicketsAndCompletedBookings() {
        // Writes raw JSON straight under the preferences file and keys the repository reads,
        // giving one ticket for each status.
        app.getSharedPreferences("galrovo_client_portal", Context.MODE_PRIVATE).edit()
            .putString("tickets", """[{"id":"T1","category":"Billing","priority":"Normal","message":"m","status":"Resolved","createdAt":""},
                {"id":"T2","category":"Billing","priority":"Normal","message":"m","status":"Open","createdAt":""},
                {"id":"T3","category":"Billing","priority":"Normal","message":"m","status":"In progress","createdAt":""}]""")
            .putString("bookings", """[{"id":"B1","service":"Installation","preferredDate":"","notes":"","status":"Completed","createdAt":""}]""")
            .commit()
        val metrics = repository.getPortalState().metrics
        // T2 "Open" and T3 "In progress" are counted and T1 "Resolved" is not, giving 2; the lone
        // "Completed" booking gives 0.
        assertEquals(2, metrics.openTickets)
        assertEquals(0, metrics.pendingBookings)
    }

    @Test
    fun requestsWithoutTheirChoiceAreRefusedAndNothingIsKept() {
        // A category of only spaces is refused as blank.
        assertEquals("Select a support category.", repository.createSupportTicket(" ", "High", "A long enough message.").error)
        assertEquals("Select the service the client wants to book.", repository.createBooking("", "21 Jun 2026", "").error)
        val state = repository.getPortalState()
        // Nothing was stored, so the seeds still show.
        assertEquals(listOf("Technical support"), state.tickets.map { it.category })
        assertEquals(listOf("On-site maintenance"), state.bookings.map { it.service })
    }

    @Test
    fun unreadableOrBareServerAnswersBecomeErrors() {
        TestBackend().use { backend ->
            repository.saveConfig(backend.url, "secret")
            // An HTML page and an empty body, both with status 200, give the same
            // unreadable-answer error. The 503 is reported by its status even though its body "{}"
            // is valid JSON.
            backend.answer("/api/health.php", 200, "<html>Log in to cPanel</html>")
            assertEquals("Unexpected server response.", repository.testConnection().error)
            backend.answer("/api/health.php", 200, "")
            assertEquals("Unexpected server response.", repository.testConnection().error)
            backend.answer("/api/health.php", 503, "{}")
            assertEquals("Request failed with status 503.", repository.testConnection().error)
        }
    }
}
