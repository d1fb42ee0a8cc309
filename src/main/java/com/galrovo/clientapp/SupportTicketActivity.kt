/*
 * Lets the user file a support ticket. The screen fills the category and priority dropdowns with
 * defaults, and the submit button reads the three inputs on a background thread and passes them to
 * PortalRepository.createSupportTicket. It then switches back to the UI thread to show the
 * outcome. The button stays disabled while the request runs, and the screen closes only when the
 * ticket succeeds.
 */
package com.galrovo.clientapp

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.galrovo.clientapp.databinding.ActivitySupportTicketBinding
import kotlin.concurrent.thread

class SupportTicketActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySupportTicketBinding
    private lateinit var repository: PortalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        repository = PortalRepository(this)

        binding.topToolbar.setNavigationOnClickListener {
            finish()
        }
        setupDropdowns()
        binding.submitSupportButton.setOnClickListener {
            submitSupportTicket()
        }
    }

    private fun setupDropdowns() {
        setDropdown(binding.supportCategoryInput, listOf("Technical support", "Billing", "General enquiry", "Project update"))
        setDropdown(binding.supportPriorityInput, listOf("Normal", "High", "Urgent"))
        // Passing false as the filter argument shows the default without filtering or popping up
        // the dropdown list.
        binding.supportCategoryInput.setText("Technical support", false)
        binding.supportPriorityInput.setText("Normal", false)
    }

    private fun setDropdown(view: TextView, values: List<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, values)
        (view as? MaterialAutoCompleteTextView)?.setAdapter(adapter)
    }

    private fun submitSupportTicket() {
        // Disabling the button first stops a second tap from starting a duplicate request while
        // this one runs.
        setBusy(true)
        thread {
            val result = repository.createSupportTicket(
                binding.supportCategoryInput.text?.toString().orEmpty(),
                binding.supportPriorityInput.text?.toString().orEmpty(),
                binding.supportMessageInput.text?.toString().orEmpty()
            )
            // Views may only be changed on the UI thread, so the result is handled here.
            runOnUiThread {
                setBusy(false)
                // On failure the screen stays open with the inputs kept, so the user can retry.
                if (!result.ok) {
                    showMessage(result.error ?: "Unable to create the support ticket.")
                    return@runOnUiThread
                }
                showMessage(result.message ?: "Support ticket created.")
                finish()
            }
        }
    }

    /**
     * Only the button is toggled; the inputs stay editable during the request.
     */
    private fun setBusy(isBusy: Boolean) {
        binding.submitSupportButton.isEnabled = !isBusy
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
