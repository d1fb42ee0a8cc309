/*
 * Drives the booking screen under Robolectric against a local TestBackend. It checks that a
 * completed form posts the profile, service, date, notes and token to the create-booking endpoint,
 * stores the booking under the server's code and closes the screen. JUnit builds a new instance
 * for each test, so each test gets its own repository view, its own server and an activity already
 * through setup. Profile, config and server answers are set before the submit tap. The other tests
 * cover when the date picker appears and the refusal of a missing date.
 */
package com.galrovo.clientapp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {
    private val repository = PortalRepository(RuntimeEnvironment.getApplication())
    private val backend = TestBackend()
    private val screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()

    @After
    fun stopBackend() = backend.close()

    /**
     * Sets the date on the picker opened by the previous tap or focus and confirms it. A
     * DatePickerDialog must already be showing, or the cast fails. Idling the main looper lets the
     * date listener write the field before the caller reads it.
     */
    private fun pickDate(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bookingIsKeptAndSyncedWithTheServerCode() {
        repository.saveProfile("Ana", "Acme Ltd", "ana@acme.example", "")
        repository.saveConfig(backend.url, "secret")
        backend.answer("/api/create-booking.php", 200, """{"ok":true,"booking_code":"BKG-0007","message":"Booking BKG-0007 requested."}""")
        val service = screen.requireViewById<AutoCompleteTextView>(R.id.bookingServiceInput)
        assertEquals("Consultation", service.text.toString())
        assertEquals(
            listOf("Consultation", "On-site maintenance", "Remote support", "Installation"),
            screen.choicesOf(R.id.bookingServiceInput),
        )
        // The popup must be shown and the looper idled before a list selection can be set on it.
        service.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // Index 3 of the choices asserted above is "Installation"; performCompletion commits it,
        // and the request body below expects that value.
        service.listSelection = 3
        service.performCompletion()
        screen.click(R.id.bookingDateInput)
        // DatePickerDialog months are zero-based, so 5 is June and the field reads "21 Jun 2026".
        pickDate(2026, 5, 21)
        screen.type(R.id.bookingNotesInput, "Morning visit please.")

        assertEquals("Booking BKG-0007 requested.", screen.clickForToast(R.id.submitBookingButton))
        assertTrue(screen.isFinishing)
        assertEquals(
            mapOf(
                "name" to "Ana",
                "company" to "Acme Ltd",
                "email" to "ana@acme.example",
                "phone" to "",
                "service_type" to "Installation",
                "preferred_date" to "21 Jun 2026",
                "notes" to "Morning visit please.",
                "api_token" to "secret",
            ),
            backend.requests.single { it.path == "/api/create-booking.php" }.body,
        )
        // single() holds because the seeded booking shows only until a real record is saved; the
        // stored id is the code the server returned.
        val booking = repository.getPortalState().bookings.single()
        assertEquals("BKG-0007" to "21 Jun 2026", booking.id to booking.preferredDate)
    }

    @Test
    fun datePickerOpensOnTapOrFocusButNotOnStart() {
        // No dialog right after setup shows the picker waits for a tap or focus.
        assertNull(ShadowDialog.getLatestDialog())
        screen.requireViewById<EditText>(R.id.bookingDateInput).requestFocus()
        // Month 0 is January, and day 5 appears zero-padded as "05".
        pickDate(2027, 0, 5)
        assertEquals("05 Jan 2027", screen.textOf(R.id.bookingDateInput))
    }

    @Test
    fun bookingWithoutDateIsRefusedAndTheScreenStays() {
        assertEquals("Choose a preferred booking date.", screen.clickForToast(R.id.submitBookingButton))
        assertFalse(screen.isFinishing)
        // The refused submit stored nothing, so the seeded "On-site maintenance" booking is still
        // the only one.
        assertEquals(listOf("On-site maintenance"), repository.getPortalState().bookings.map { it.service })
    }
}
