/*
 * Collects a service choice, a date and notes, then sends them as a booking request. onCreate
 * wires the toolbar's back arrow, the service dropdown, the date field and the submit button.
 * Tapping or focusing the date field opens a picker. Submitting disables the button and calls the
 * repository off the main thread. Back on the UI thread it re-enables the button, shows a toast,
 * and closes the screen only on success.
 */
package com.galrovo.clientapp

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.galrovo.clientapp.databinding.ActivityBookingBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

class BookingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBookingBinding
    private lateinit var repository: PortalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = PortalRepository(this)

        binding.topToolbar.setNavigationOnClickListener { finish() }
        setupDropdowns()
        binding.bookingDateInput.setOnClickListener { showDatePicker() }
        // Gaining focus also opens the picker, so reaching the field without a tap still shows it.
        binding.bookingDateInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
        }
        binding.submitBookingButton.setOnClickListener { submitBooking() }
    }

    private fun setupDropdowns() {
        setDropdown(
            binding.bookingServiceInput,
            listOf("Consultation", "On-site maintenance", "Remote support", "Installation"),
        )
        // Preselects the first option; passing false skips filtering so the list does not pop
        // open.
        binding.bookingServiceInput.setText("Consultation", false)
    }

    private fun setDropdown(view: TextView, values: List<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, values)
        // The adapter is only attached to a MaterialAutoCompleteTextView; any other TextView is
        // left without one.
        if (view is MaterialAutoCompleteTextView) {
            view.setAdapter(adapter)
        }
    }

    private fun showDatePicker() {
        val now = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, day ->
                val selected = Calendar.getInstance().apply { set(year, month, day) }
                // The field keeps display text in the device locale (two-digit day, short month
                // name, four-digit year), and submitBooking sends that text as-is.
                val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                binding.bookingDateInput.setText(formatter.format(selected.time))
            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    private fun submitBooking() {
        // The button stays disabled until the result returns, so repeated taps cannot send
        // duplicate requests.
        setBusy(true)
        thread {
            // orEmpty turns missing text into empty strings, so createBooking never receives null.
            val result = repository.createBooking(
                binding.bookingServiceInput.text?.toString().orEmpty(),
                binding.bookingDateInput.text?.toString().orEmpty(),
                binding.bookingNotesInput.text?.toString().orEmpty(),
            )

            // The repository call ran on a worker thread, so view updates are posted back to the
            // main thread.
            runOnUiThread {
                setBusy(false)
                // On failure the screen stays open for a retry, and a missing error falls back to
                // fixed text.
                if (!result.ok) {
                    showMessage(result.error ?: "Unable to submit the booking.")
                    return@runOnUiThread
                }
                showMessage(result.message ?: "Booking request sent.")
                finish()
            }
        }
    }

    private fun setBusy(isBusy: Boolean) {
        binding.submitBookingButton.isEnabled = !isBusy
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
