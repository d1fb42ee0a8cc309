/*
 * Settings screen that loads the stored client profile and sync configuration into input fields,
 * saves edits through PortalRepository, and runs a connection test. Profile saves and connection
 * tests run on a background thread and post their results back with runOnUiThread, and the action
 * buttons stay disabled until then. Sync settings save on the calling thread. After a sync save,
 * and after a successful profile save, populateState re-reads the repository so the fields and
 * summaries show the stored values.
 */
package com.galrovo.clientapp

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galrovo.clientapp.databinding.ActivitySettingsBinding
import kotlin.concurrent.thread

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var repository: PortalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The repository must exist before populateState runs, since that method reads the profile
        // and config from it.
        repository = PortalRepository(this)

        binding.topToolbar.setNavigationOnClickListener { finish() }
        bindActions()
        populateState()
    }

    private fun bindActions() {
        binding.saveSyncButton.setOnClickListener { saveSyncConfig() }
        binding.testConnectionButton.setOnClickListener { testConnection() }
        binding.saveProfileButton.setOnClickListener { saveProfile() }
    }

    /**
     * Overwrites every input with stored values, so any unsaved typing is discarded each time this
     * runs.
     */
    private fun populateState() {
        val profile = repository.getProfile()
        val config = repository.getConfig()

        binding.clientNameInput.setText(profile.name)
        binding.companyNameInput.setText(profile.company)
        binding.clientEmailInput.setText(profile.email)
        binding.clientPhoneInput.setText(profile.phone)
        binding.backendUrlInput.setText(config.baseUrl)
        binding.apiTokenInput.setText(config.apiToken)

        binding.profileSummary.text = if (profile.name.isBlank()) {
            "Keep your client details current so support and bookings sync cleanly."
        } else {
            "Profile ready for ${profile.name}. Update details here any time."
        }

        // Either blank value counts as unconnected: a filled URL with a blank token still shows
        // the connect prompt.
        binding.syncSummary.text = if (config.baseUrl.isBlank() || config.apiToken.isBlank()) {
            "Connect the app to your cPanel PHP backend so tickets and bookings reach the dashboard."
        } else {
            "Connected to ${config.baseUrl}. Use Test connection whenever you want to verify the live setup."
        }
    }

    private fun saveSyncConfig() {
        // Runs on the UI thread, unlike the profile save and the connection test.
        val result = repository.saveConfig(
            baseUrl = binding.backendUrlInput.text?.toString().orEmpty(),
            apiToken = binding.apiTokenInput.text?.toString().orEmpty()
        )
        // Repopulates whatever the result was, so the fields show what the repository holds rather
        // than the raw input.
        populateState()
        showMessage(result.message ?: "Sync settings saved.")
    }

    private fun testConnection() {
        // The buttons stay disabled until the background result is posted back, so no second test
        // or save can start meanwhile.
        setBusy(true)
        thread {
            val result = repository.testConnection()
            // Widgets may only be changed on the main thread, so re-enabling the buttons and the
            // toast are posted back.
            runOnUiThread {
                setBusy(false)
                // Prefers the result's message, then its error, then a generic fallback.
                showMessage(result.message ?: result.error ?: "Connection test finished.")
            }
        }
    }

    private fun saveProfile() {
        setBusy(true)
        thread {
            val result = repository.saveProfile(
                name = binding.clientNameInput.text?.toString().orEmpty(),
                company = binding.companyNameInput.text?.toString().orEmpty(),
                email = binding.clientEmailInput.text?.toString().orEmpty(),
                phone = binding.clientPhoneInput.text?.toString().orEmpty()
            )
            runOnUiThread {
                setBusy(false)
                // Fields are repopulated only on success, so a failed save leaves the typed values
                // in place to correct.
                if (result.ok) {
                    populateState()
                    showMessage(result.message ?: "Client profile saved.")
                } else {
                    showMessage(result.error ?: "Could not save the profile.")
                }
            }
        }
    }

    private fun setBusy(isBusy: Boolean) {
        binding.saveProfileButton.isEnabled = !isBusy
        binding.saveSyncButton.isEnabled = !isBusy
        binding.testConnectionButton.isEnabled = !isBusy
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
