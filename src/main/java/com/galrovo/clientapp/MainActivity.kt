/*
 * Home screen that reads the saved client profile and sync settings from PortalRepository and
 * fills the greeting, connection badge and summary texts from them. renderPortal runs at creation
 * and again on every resume, so values changed on other screens show up on return. Buttons either
 * open the settings, support-ticket and booking activities or hand off to outside apps for
 * calling, WhatsApp and email. Every outside hand-off goes through launchIntent, which turns a
 * failed launch into a short toast instead of a crash.
 */
package com.galrovo.clientapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.galrovo.clientapp.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    companion object {
        private const val SUPPORT_EMAIL = "support@clientdesk.example"
        private const val SUPPORT_PHONE = "+27000000000"
        /**
         * Digits only, unlike SUPPORT_PHONE, because it becomes the path of the wa.me link built
         * in openWhatsApp.
         */
        private const val SUPPORT_WHATSAPP = "27000000000"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate; renderPortal reads it on every call, so it must be assigned before the
     * first render.
     */
    private lateinit var repository: PortalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = PortalRepository(this)

        bindActions()
        renderPortal()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the repository each time the screen returns to the front. On first launch this
        // runs right after the render in onCreate.
        renderPortal()
    }

    private fun bindActions() {
        // Settings, support tickets and bookings each have two buttons whose handlers do the same
        // thing.
        binding.openSettingsButton.setOnClickListener { openSettings() }
        binding.configureSyncButton.setOnClickListener { openSettings() }
        binding.openSupportButton.setOnClickListener {
            startActivity(Intent(this, SupportTicketActivity::class.java))
        }
        binding.quickSupportButton.setOnClickListener {
            startActivity(Intent(this, SupportTicketActivity::class.java))
        }
        binding.openBookingButton.setOnClickListener {
            startActivity(Intent(this, BookingActivity::class.java))
        }
        binding.quickBookingButton.setOnClickListener {
            startActivity(Intent(this, BookingActivity::class.java))
        }
        binding.callUsButton.setOnClickListener { openDialer(SUPPORT_PHONE) }
        binding.whatsAppButton.setOnClickListener { openWhatsApp() }
        binding.emailUsButton.setOnClickListener {
            sendEmail(
                subject = "Support request from Brightline Client app",
                body = "Hello Brightline,\n\nI need assistance with:"
            )
        }
    }

    private fun renderPortal() {
        val state = repository.getPortalState()
        val config = repository.getConfig()
        // ifBlank also treats whitespace-only text as missing, so a name of "  " shows as "Guest
        // client".
        val clientName = state.profile.name.ifBlank { "Guest client" }
        val companyName = state.profile.company.ifBlank { "Add your company in Settings" }
        // Only a local check that both values are set, with no network call; a URL with a blank
        // token still counts as not connected.
        val connected = config.baseUrl.isNotBlank() && config.apiToken.isNotBlank()

        // Tests the raw name, not clientName, so a blank name gets the generic title rather than
        // "Welcome back, Guest client".
        binding.heroTitle.text = if (state.profile.name.isBlank()) {
            "Client support in one beautiful place"
        } else {
            "Welcome back, ${state.profile.name}"
        }
        binding.heroSubtitle.text = if (connected) {
            "Your app is connected to the live Brightline dashboard. New tickets and bookings can sync directly to the team."
        } else {
            "Raise support tickets, request bookings, review invoices, and stay connected with the Brightline team."
        }
        binding.syncPromptCard.isVisible = !connected
        binding.syncPromptText.text = "Add your backend URL and API token in Settings to sync straight into the dashboard."
        binding.accountSummary.text = "$clientName\n$companyName"
        binding.connectionBadge.text = if (connected) "Connected" else "Not connected"
        // Background and text colour switch on the same flag, so the badge always shows a matching
        // pair.
        binding.connectionBadge.setBackgroundResource(
            if (connected) R.drawable.bg_status_success else R.drawable.bg_status_warning
        )
        binding.connectionBadge.setTextColor(
            getColor(if (connected) R.color.success_text else R.color.warning_text)
        )
        binding.toolsSummary.text = if (connected) {
            "Everything is ready. Submit tickets, request bookings, or contact the team directly."
        } else {
            "Use the app to take action quickly, then finish cloud setup in Settings when you are ready."
        }
    }

    private fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun openDialer(phone: String) {
        // ACTION_DIAL only prefills the number in the dialer and places no call.
        launchIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    private fun openWhatsApp() {
        // Percent-encodes the text so its spaces and comma are safe inside the query parameter.
        val message = Uri.encode("Hello Brightline, I need assistance from the client app.")
        openUrl("https://wa.me/$SUPPORT_WHATSAPP?text=$message")
    }

    private fun openUrl(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun sendEmail(subject: String, body: String) {
        // Subject and body are encoded separately; the two newlines in the body become %0A%0A.
        val uri = Uri.parse(
            "mailto:$SUPPORT_EMAIL?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
        )
        // SENDTO with a mailto URI limits the handlers to email apps.
        launchIntent(Intent(Intent.ACTION_SENDTO, uri))
    }

    private fun shareText(subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // The chooser asks the user to pick a share target every time.
        launchIntent(Intent.createChooser(intent, "Share using"))
    }

    private fun launchIntent(intent: Intent) {
        // Any exception from startActivity is caught here, not only a missing handler.
        runCatching {
            startActivity(intent)
        }.onFailure { error ->
            showMessage(
                if (error is ActivityNotFoundException) {
                    "No compatible app was found on this device."
                } else {
                    // Exception messages can be null, so a fixed fallback text is used.
                    error.message ?: "Unable to open that action right now."
                }
            )
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
