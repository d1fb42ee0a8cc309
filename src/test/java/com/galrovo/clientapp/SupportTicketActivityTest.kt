/*
 * Drives the support ticket screen: dropdown defaults and choices, the check on message length,
 * and local storage of new tickets newest first. It also covers syncing to the create-ticket
 * endpoint, which happens once a sync config exists and the profile has an email or a phone
 * number. Each test gets a fresh TestBackend and a set-up activity, and submit types the message
 * and returns the toast that follows.
 */
package com.galrovo.clientapp

import android.widget.AutoCompleteTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SupportTicketActivityTest {
    private val repository = PortalRepository(RuntimeEnvironment.getApplication())
    private val backend = TestBackend()
    private val screen = Robolectric.buildActivity(SupportTicketActivity::class.java).setup().get()

    @After
    fun stopBackend() = backend.close()

    private fun submit(message: String): String {
        screen.type(R.id.supportMessageInput, message)
        return screen.clickForToast(R.id.submitSupportButton)
    }

    @Test
    fun ticketIsKeptNewestFirstAndSyncedWithTheServerCode() {
        // Created before any sync config exists, so this ticket stays local with an empty id, and
        // it hides the seed ticket from the list.
        repository.createSupportTicket("Billing", "Normal", "An earlier ticket kept on the device.")
        repository.saveProfile("Ana", "Acme Ltd", "", "0821234567")
        repository.saveConfig(backend.url, "secret")
        backend.answer("/api/create-ticket.php", 200, """{"ok":true,"ticket_code":"TKT-0042","message":"Ticket TKT-0042 logged."}""")
        // Passing false for filter sets the priority without triggering the dropdown's filtering.
        screen.requireViewById<AutoCompleteTextView>(R.id.supportPriorityInput).setText("Urgent", false)

        // The spaces around the message are trimmed before it is sent.
        assertEquals("Ticket TKT-0042 logged.", submit("  The router keeps dropping the connection.  "))
        assertTrue(screen.isFinishing)
        val request = backend.requests.single()
        assertEquals("/api/create-ticket.php", request.path)
        assertEquals(
            mapOf(
                "name" to "Ana",
                "company" to "Acme Ltd",
                "email" to "",
                "phone" to "0821234567",
                "category" to "Technical support",
                "priority" to "Urgent",
                "message" to "The router keeps dropping the connection.",
                "api_token" to "secret",
            ),
            request.body,
        )
        val tickets = repository.getPortalState().tickets
        // Newest first: the synced ticket carries the server's code, while the earlier local one
        // keeps an empty id.
        assertEquals(listOf("TKT-0042", ""), tickets.map { it.id })
        assertEquals("An earlier ticket kept on the device.", tickets[1].message)
    }

    @Test
    fun dropdownsOfferTheirValuesWithDefaults() {
        assertEquals("Technical support", screen.textOf(R.id.supportCategoryInput))
        assertEquals("Normal", screen.textOf(R.id.supportPriorityInput))
        assertEquals(
            listOf("Technical support", "Billing", "General enquiry", "Project update"),
            screen.choicesOf(R.id.supportCategoryInput),
        )
        assertEquals(listOf("Normal", "High", "Urgent"), screen.choicesOf(R.id.supportPriorityInput))
    }

    @Test
    fun shortMessageIsRefusedAndTheScreenStays() {
        // "too short" is refused after trimming, and the field keeps the untrimmed text that was
        // typed.
        assertEquals("Please add a bit more detail so we can help properly.", submit("  too short  "))
        assertFalse(screen.isFinishing)
        assertEquals("  too short  ", screen.textOf(R.id.supportMessageInput))
        // The refusal stored nothing, so only the seed ticket, "In progress", is listed.
        assertEquals(listOf("In progress"), repository.getPortalState().tickets.map { it.status })
    }

    @Test
    fun ticketIsNotSyncedWhileTheProfileLacksEmailAndPhone() {
        // With neither email nor phone in the profile, the ticket is stored but not sent.
        repository.saveProfile("Ana", "Acme Ltd", "", "")
        repository.saveConfig(backend.url, "secret")
        assertEquals(
            "Ticket saved locally. Save the client profile with an email or phone number before syncing.",
            submit("Please call me about the invoice."),
        )
        assertTrue(backend.requests.isEmpty())
        // The local ticket is stored as "Open" and has replaced the seed.
        assertEquals(listOf("Open"), repository.getPortalState().tickets.map { it.status })
    }
}
