/*
 * Holds the activity helpers shared by every screen test, along with the home screen tests. The
 * helpers tap views, read and type text, list dropdown choices and wait for toasts. clickForToast
 * copes with work done off the main thread by polling the toast count while draining the main
 * looper. The home tests start the app through its manifest launcher and check the guest and
 * connected states, the navigation buttons, the contact intents and the toast shown when no app
 * can handle them.
 */
package com.galrovo.clientapp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Taps the view, lets the activity's worker thread finish and returns the toast then shown. */
fun AppCompatActivity.clickForToast(id: Int): String {
    // Comparing toast counts, not texts, keeps a toast left from an earlier call from being taken
    // for the new one.
    val shown = ShadowToast.shownToastCount()
    click(id)
    // Polls for up to 20 seconds. Sleeping gives the worker thread time, and idling the main
    // looper runs the toast it posts back. On timeout the loop ends and the latest earlier toast
    // is read, so the caller's assertion fails instead of hanging.
    val deadline = System.currentTimeMillis() + 20_000
    while (ShadowToast.shownToastCount() == shown && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return ShadowToast.getTextOfLatestToast()
}

fun AppCompatActivity.textOf(id: Int): String = requireViewById<TextView>(id).text.toString()

fun AppCompatActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

/** The values a dropdown field offers. */
fun AppCompatActivity.choicesOf(id: Int): List<String> {
    val adapter = requireViewById<AutoCompleteTextView>(id).adapter
    // Reads the adapter rather than the popup, so the choices are listed without opening the
    // dropdown.
    return (0 until adapter.count).map { adapter.getItem(it).toString() }
}

fun AppCompatActivity.click(id: Int) {
    // performClick returns false when the view has no click listener, so a tap on an unwired view
    // fails the test here.
    assertTrue(requireViewById<View>(id).performClick())
}

/** Taps the back arrow of the screen's toolbar. */
fun AppCompatActivity.clickNavigationIcon() {
    // The back arrow is taken as the toolbar's only ImageButton child; single() fails the test if
    // there is none or more than one.
    val toolbar = requireViewById<MaterialToolbar>(R.id.topToolbar)
    (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home() = launchApp().get() as MainActivity

    /**
     * Checks the badge text, the drawable resource its background was inflated from and its
     * resolved text colour.
     */
    private fun assertBadge(home: MainActivity, text: String, background: Int, textColor: Int) {
        val badge = home.requireViewById<TextView>(R.id.connectionBadge)
        assertEquals(text, badge.text.toString())
        assertEquals(background, shadowOf(badge.background).createdFromResId)
        assertEquals(home.getColor(textColor), badge.currentTextColor)
    }

    @Test
    fun homeShowsGuestAndWarningWithoutProfileOrSync() {
        val home = home()
        assertEquals("Client support in one beautiful place", home.textOf(R.id.heroTitle))
        assertEquals("Guest client\nAdd your company in Settings", home.textOf(R.id.accountSummary))
        assertBadge(home, "Not connected", R.drawable.bg_status_warning, R.color.warning_text)
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.syncPromptCard).visibility)
        assertTrue(home.textOf(R.id.toolsSummary).startsWith("Use the app to take action quickly"))
    }

    @Test
    fun homeRendersWhatSettingsSavedOnResume() {
        val controller = launchApp()
        val home = controller.get() as MainActivity
        val repository = PortalRepository(app)
        repository.saveProfile("Ana Dlamini", "Acme Ltd", "ana@acme.example", "")
        // The assertions below concern only what home renders once a URL and token are both saved.
        repository.saveConfig("http://127.0.0.1:9", "token")
        // The saves above come after the first render, so the screen is paused and resumed to make
        // it show the stored values.
        controller.pause().resume()

        assertEquals("Welcome back, Ana Dlamini", home.textOf(R.id.heroTitle))
        assertEquals("Ana Dlamini\nAcme Ltd", home.textOf(R.id.accountSummary))
        assertBadge(home, "Connected", R.drawable.bg_status_success, R.color.success_text)
        assertEquals(View.GONE, home.requireViewById<View>(R.id.syncPromptCard).visibility)
        assertTrue(home.textOf(R.id.heroSubtitle).startsWith("Your app is connected"))
        assertTrue(home.textOf(R.id.toolsSummary).startsWith("Everything is ready"))
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBackClosesThem() {
        val home = home()
        val targets = mapOf(
            R.id.openSettingsButton to SettingsActivity::class.java,
            R.id.configureSyncButton to SettingsActivity::class.java,
            R.id.openSupportButton to SupportTicketActivity::class.java,
            R.id.quickSupportButton to SupportTicketActivity::class.java,
            R.id.openBookingButton to BookingActivity::class.java,
            R.id.quickBookingButton to BookingActivity::class.java,
        )
        // Each button must start the mapped activity. That activity is then built from the same
        // intent and must begin finishing when its toolbar back arrow is tapped.
        for ((button, screen) in targets) {
            home.click(button)
            // nextStartedActivity removes the intent it returns, so each loop turn sees only the
            // intent from its own click.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            assertFalse(opened.isFinishing)
            opened.clickNavigationIcon()
            assertTrue(opened.isFinishing)
        }
    }

    @Test
    fun contactButtonsOpenDialerWhatsAppAndEmail() {
        val home = home()
        home.click(R.id.callUsButton)
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+27000000000"), dial.data)

        home.click(R.id.whatsAppButton)
        val whatsApp = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertEquals(
            "https://wa.me/27000000000?text=Hello%20Brightline%2C%20I%20need%20assistance%20from%20the%20client%20app.",
            whatsApp.dataString,
        )

        home.click(R.id.emailUsButton)
        val email = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(
            "mailto:support@clientdesk.example?subject=Support%20request%20from%20Brightline%20Client%20app" +
                "&body=Hello%20Brightline%2C%0A%0AI%20need%20assistance%20with%3A",
            email.dataString,
        )
    }

    @Test
    fun contactWithoutAnyHandlingAppShowsToast() {
        val home = home()
        // With checkActivities on, the package manager reports no handler for these intents, so
        // each button has to fall back to the toast.
        shadowOf(app).checkActivities(true)
        for (button in listOf(R.id.callUsButton, R.id.whatsAppButton, R.id.emailUsButton)) {
            assertEquals("No compatible app was found on this device.", home.clickForToast(button))
        }
    }
}
