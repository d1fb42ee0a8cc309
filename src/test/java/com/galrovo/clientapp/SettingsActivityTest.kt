/*
 * Exercises the settings screen. The sync form and the profile form each save through the
 * repository, refill their fields from what was stored and report by toast. Test connection posts
 * to the backend's health endpoint. Each test gets its own server and activity, and the saveSync
 * and saveProfile helpers fill a form and return the toast, so assertions read what the user would
 * see.
 */
package com.galrovo.clientapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val repository = PortalRepository(RuntimeEnvironment.getApplication())
    private val backend = TestBackend()
    private val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @After
    fun stopBackend() = backend.close()

    private fun saveSync(url: String, token: String): String {
        settings.type(R.id.backendUrlInput, url)
        settings.type(R.id.apiTokenInput, token)
        return settings.clickForToast(R.id.saveSyncButton)
    }

    /**
     * Only the name varies; company, email and phone stay fixed so the profile request body can be
     * checked exactly.
     */
    private fun saveProfile(name: String): String {
        settings.type(R.id.clientNameInput, name)
        settings.type(R.id.companyNameInput, "Acme Ltd")
        settings.type(R.id.clientEmailInput, "ana@acme.example")
        settings.type(R.id.clientPhoneInput, "0821234567")
        return settings.clickForToast(R.id.saveProfileButton)
    }

    @Test
    fun saveSyncSettingsTrimsStoresAndRefillsTheForm() {
        // The spaces around URL and token are trimmed before storage, and the form is refilled
        // with the trimmed values.
        assertEquals(
            "Sync settings saved. New tickets, bookings, and profile updates will sync to your dashboard.",
            saveSync("  ${backend.url}  ", " secret "),
        )
        assertEquals(AppConfig(backend.url, "secret"), repository.getConfig())
        assertEquals(backend.url, settings.textOf(R.id.backendUrlInput))
        assertEquals("secret", settings.textOf(R.id.apiTokenInput))
        assertEquals(
            "Connected to ${backend.url}. Use Test connection whenever you want to verify the live setup.",
            settings.textOf(R.id.syncSummary),
        )

        // A token of only spaces trims to empty: the save still succeeds, but the message and the
        // summary switch to the not-connected wording.
        assertEquals(
            "Sync settings saved. Add both the backend URL and API token to push data to cPanel.",
            saveSync(backend.url, "   "),
        )
        assertEquals(AppConfig(backend.url, ""), repository.getConfig())
        assertTrue(settings.textOf(R.id.syncSummary).startsWith("Connect the app to your cPanel PHP backend"))
    }

    @Test
    fun testConnectionReportsMissingSettingsServerMessageServerErrorAndNoServer() {
        // With no settings saved, the button reports the gap and no request reaches the server.
        assertEquals("Add the backend URL and API token first.", settings.clickForToast(R.id.testConnectionButton))
        assertTrue(backend.requests.isEmpty())

        saveSync(backend.url, "secret")
        backend.answer("/api/health.php", 200, """{"ok":true,"message":"Dashboard connected: 2 tickets."}""")
        assertEquals("Dashboard connected: 2 tickets.", settings.clickForToast(R.id.testConnectionButton))
        // The token travels both in the X-Api-Token header and as the api_token field of the JSON
        // body.
        val request = backend.requests.single()
        assertEquals("POST", request.method)
        assertEquals("secret", request.token)
        assertEquals(mapOf("api_token" to "secret"), request.body)

        // For a 401, the toast shows the body's error text, not a status message.
        backend.answer("/api/health.php", 401, """{"ok":false,"error":"Invalid API token."}""")
        assertEquals("Invalid API token.", settings.clickForToast(R.id.testConnectionButton))

        // A backend closed at once leaves its port with nothing listening, so the connection is
        // refused and the toast carries that failure.
        saveSync(TestBackend().apply { close() }.url, "secret")
        assertTrue(settings.clickForToast(R.id.testConnectionButton).contains("refused", ignoreCase = true))
    }

    @Test
    fun blankProfileNameIsRefusedAndTheFormKeepsItsValues() {
        // A name of only spaces counts as blank: nothing is stored, and the other fields keep what
        // was typed.
        assertEquals("Client name is required.", saveProfile("   "))
        assertEquals("Acme Ltd", settings.textOf(R.id.companyNameInput))
        assertEquals("ana@acme.example", settings.textOf(R.id.clientEmailInput))
        assertEquals(ClientProfile(), repository.getProfile())
    }

    @Test
    fun profileIsSavedOnTheDeviceOnlyWithoutSync() {
        // With no sync settings saved, the profile is stored on the device and the message asks
        // for the backend URL and token.
        assertEquals(
            "Profile saved on this device. Add your cPanel backend URL and API token to sync to the dashboard.",
            saveProfile(" Ana Dlamini "),
        )
        assertEquals(ClientProfile("Ana Dlamini", "Acme Ltd", "ana@acme.example", "0821234567"), repository.getProfile())
        assertEquals("Profile ready for Ana Dlamini. Update details here any time.", settings.textOf(R.id.profileSummary))
        assertEquals("Ana Dlamini", settings.textOf(R.id.clientNameInput))
    }

    @Test
    fun profileSyncSendsTheProfileAndShowsTheServerAnswerOrItsFailure() {
        saveSync(backend.url, "secret")
        backend.answer("/api/save-profile.php", 200, """{"ok":true,"message":"Profile for Ana saved."}""")
        assertEquals("Profile for Ana saved.", saveProfile("Ana"))
        // single() shows that saving the sync settings sent no request of its own.
        val request = backend.requests.single()
        assertEquals("/api/save-profile.php", request.path)
        assertEquals(
            mapOf(
                "name" to "Ana",
                "company" to "Acme Ltd",
                "email" to "ana@acme.example",
                "phone" to "0821234567",
                "api_token" to "secret",
            ),
            request.body,
        )

        // On a 500, the profile is still saved locally and the server's error text is appended to
        // the message.
        backend.answer("/api/save-profile.php", 500, """{"ok":false,"error":"Database offline."}""")
        assertEquals("Profile saved locally, but dashboard sync failed: Database offline.", saveProfile("Ana Dlamini"))
        assertEquals("Ana Dlamini", repository.getProfile().name)
    }
}
