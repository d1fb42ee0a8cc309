/*
 * Stores a client portal's sync settings, profile, support tickets and bookings in private shared
 * preferences as Gson JSON, and posts new records to a remote backend as JSON. Each save or create
 * method validates its input, writes locally first, then hands off to a matching sync method. That
 * sync method checks that a base URL and token are set, posts through requestApi and wraps the
 * outcome in an OperationResult whose message says whether the record reached the backend or
 * stayed on the device. getPortalState combines stored tickets and bookings with built-in sample
 * lists and derives summary counts from status strings.
 */
package com.galrovo.clientapp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets

class PortalRepository(context: Context) {
    /**
     * One preferences file holds every key listed in the companion object, so config, profile and
     * lists are all read back through this single instance.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getConfig(): AppConfig = AppConfig(
        baseUrl = prefs.getString(KEY_BASE_URL, "").orEmpty(),
        apiToken = prefs.getString(KEY_API_TOKEN, "").orEmpty()
    )

    /**
     * Both values are trimmed and stored even when blank; blankness only changes the returned
     * message, and isSyncConfigured later decides whether syncing is attempted.
     */
    fun saveConfig(baseUrl: String, apiToken: String): OperationResult<AppConfig> {
        val config = AppConfig(
            baseUrl = baseUrl.trim().trimEnd(*charArrayOf()),
            apiToken = apiToken.trim()
        )
        // apply() writes to disk in the background but updates the in-memory copy at once, so a
        // getConfig call made right after already sees the new values.
        prefs.edit()
            .putString(KEY_BASE_URL, config.baseUrl)
            .putString(KEY_API_TOKEN, config.apiToken)
            .apply()
        val message = if (config.baseUrl.isBlank() || config.apiToken.isBlank()) {
            "Sync settings saved. Add both the backend URL and API token to push data to cPanel."
        } else {
            "Sync settings saved. New tickets, bookings, and profile updates will sync to your dashboard."
        }
        return OperationResult(data = config, message = message)
    }

    /**
     * Only tickets and bookings come from storage; documents, invoices and updates are rebuilt
     * from the fixed sample lists on every call.
     */
    fun getPortalState(): PortalState {
        val profile = getProfile()
        // The sample list is used only when nothing is stored or the stored JSON fails to parse,
        // so the first ticket the user creates replaces the sample in what this returns.
        val tickets = getSavedList<SupportTicket>(KEY_TICKETS, ticketListType).ifEmpty { seededTickets() }
        val bookings = getSavedList<ServiceBooking>(KEY_BOOKINGS, bookingListType).ifEmpty { seededBookings() }
        val documents = seededDocuments()
        val invoices = seededInvoices()
        val updates = seededUpdates()
        // Counts are plain string comparisons: with the sample data, "In progress" counts as open,
        // "Confirmed" as pending and "Awaiting payment" as unpaid, giving 1 open ticket, 1 pending
        // booking, 3 documents and 1 unpaid invoice.
        val metrics = RelationshipMetrics(
            openTickets = tickets.count { it.status != "Resolved" },
            pendingBookings = bookings.count { it.status != "Completed" },
            sharedDocuments = documents.size,
            unpaidInvoices = invoices.count { it.status != "Paid" }
        )
        return PortalState(
            profile = profile,
            tickets = tickets,
            bookings = bookings,
            documents = documents,
            invoices = invoices,
            updates = updates,
            metrics = metrics
        )
    }

    /**
     * Fields are trimmed before validation, so a name of only spaces counts as blank.
     */
    fun saveProfile(name: String, company: String, email: String, phone: String): OperationResult<ClientProfile> {
        val profile = ClientProfile(
            name = name.trim(),
            company = company.trim(),
            email = email.trim(),
            phone = phone.trim()
        )
        // Nothing is written when the name is missing, and this is the only case that returns an
        // error instead of data.
        if (profile.name.isBlank()) {
            return OperationResult(error = "Client name is required.")
        }
        // The profile is saved locally before any network attempt, so a failed sync still leaves
        // the new profile in place for getProfile.
        prefs.edit().putString(KEY_PROFILE, gson.toJson(profile)).apply()
        return syncProfile(profile)
    }

    fun createSupportTicket(category: String, priority: String, message: String): OperationResult<SupportTicket> {
        if (category.isBlank()) return OperationResult(error = "Select a support category.")
        // The length is checked after trimming, so "  Help me  " (7 characters) is rejected while
        // a 10-character message passes.
        if (message.trim().length < 10) return OperationResult(error = "Please add a bit more detail so we can help properly.")

        val ticket = SupportTicket(
            id = timestamp(""),
            category = category.trim(),
            priority = priority.trim().ifBlank { "Normal" },
            message = message.trim(),
            status = "Open",
            createdAt = timestamp("dd MMM yyyy, HH:mm")
        )

        // The new ticket is put first, which replaceLatestTicket relies on when it overwrites
        // index 0 after a successful sync; sample tickets are never part of this stored list.
        val updated = listOf(ticket) + getSavedList<SupportTicket>(KEY_TICKETS, ticketListType)
        prefs.edit().putString(KEY_TICKETS, gson.toJson(updated)).apply()
        return syncTicket(ticket)
    }

    fun createBooking(service: String, preferredDate: String, notes: String): OperationResult<ServiceBooking> {
        if (service.isBlank()) return OperationResult(error = "Select the service the client wants to book.")
        if (preferredDate.isBlank()) return OperationResult(error = "Choose a preferred booking date.")

        val booking = ServiceBooking(
            id = timestamp(""),
            service = service.trim(),
            preferredDate = preferredDate.trim(),
            notes = notes.trim().ifBlank { "No extra notes provided." },
            status = "Pending",
            createdAt = timestamp("dd MMM yyyy, HH:mm")
        )

        val updated = listOf(booking) + getSavedList<ServiceBooking>(KEY_BOOKINGS, bookingListType)
        prefs.edit().putString(KEY_BOOKINGS, gson.toJson(updated)).apply()
        return syncBooking(booking)
    }

    /**
     * A missing, blank or unparseable stored profile falls back to a default ClientProfile instead
     * of failing.
     */
    fun getProfile(): ClientProfile {
        val raw = prefs.getString(KEY_PROFILE, "").orEmpty()
        if (raw.isBlank()) return ClientProfile()
        return runCatching { gson.fromJson(raw, ClientProfile::class.java) }.getOrDefault(ClientProfile())
    }

    /**
     * Posts an empty payload (requestApi adds the token) to the health endpoint; the server's
     * message, if any, becomes both data and message.
     */
    fun testConnection(): OperationResult<String> {
        val config = getConfig()
        if (!isSyncConfigured(config)) {
            return OperationResult(error = "Add the backend URL and API token first.")
        }
        val response = requestApi(path = "api/health.php", payload = emptyMap())
        return if (response.ok) {
            OperationResult(
                data = response.message ?: "Connection successful.",
                message = response.message
            )
        } else {
            OperationResult(error = response.error ?: "Connection test failed.")
        }
    }

    /**
     * The local save has already happened, so every branch returns the profile as data and reports
     * sync failure only in the message, not as an error.
     */
    private fun syncProfile(profile: ClientProfile): OperationResult<ClientProfile> {
        val config = getConfig()
        if (!isSyncConfigured(config)) {
            return OperationResult(
                data = profile,
                message = "Profile saved on this device. Add your cPanel backend URL and API token to sync to the dashboard."
            )
        }
        val response = requestApi(
            path = "api/save-profile.php",
            payload = mapOf(
                "name" to profile.name,
                "company" to profile.company,
                "email" to profile.email,
                "phone" to profile.phone
            )
        )
        return if (response.ok) {
            OperationResult(
                data = profile,
                message = response.message ?: "Profile synced to the dashboard."
            )
        } else {
            OperationResult(
                data = profile,
                message = "Profile saved locally, but dashboard sync failed: ${response.error ?: "Unknown error"}"
            )
        }
    }

    private fun syncTicket(ticket: SupportTicket): OperationResult<SupportTicket> {
        val config = getConfig()
        // The profile is read from storage, so ticket sync uses whatever was last saved through
        // saveProfile.
        val profile = getProfile()
        if (!isSyncConfigured(config)) {
            return OperationResult(
                data = ticket,
                message = "Ticket saved on this device. Add your cPanel backend URL and API token to sync and email your team."
            )
        }
        // Syncing needs a name plus at least one contact route; email alone, phone alone or both
        // satisfy this check.
        if (profile.name.isBlank() || (profile.email.isBlank() && profile.phone.isBlank())) {
            return OperationResult(
                data = ticket,
                message = "Ticket saved locally. Save the client profile with an email or phone number before syncing."
            )
        }

        val response = requestApi(
            path = "api/create-ticket.php",
            payload = mapOf(
                "name" to profile.name,
                "company" to profile.company,
                "email" to profile.email,
                "phone" to profile.phone,
                "category" to ticket.category,
                "priority" to ticket.priority,
                "message" to ticket.message
            )
        )

        return if (response.ok) {
            // A ticket code from the server replaces the locally generated id; if the server sends
            // none, the local id is kept.
            val syncedTicket = ticket.copy(id = response.ticket_code ?: ticket.id)
            // Rewrites the first stored ticket, which is the one createSupportTicket just
            // prepended, so the stored list carries the server code too.
            replaceLatestTicket(syncedTicket)
            OperationResult(
                data = syncedTicket,
                message = response.message ?: "Support ticket synced to the dashboard and email notification sent."
            )
        } else {
            OperationResult(
                data = ticket,
                message = "Ticket saved locally, but dashboard sync failed: ${response.error ?: "Unknown error"}"
            )
        }
    }

    private fun syncBooking(booking: ServiceBooking): OperationResult<ServiceBooking> {
        val config = getConfig()
        val profile = getProfile()
        if (!isSyncConfigured(config)) {
            return OperationResult(
                data = booking,
                message = "Booking saved on this device. Add your cPanel backend URL and API token to sync it to the dashboard."
            )
        }
        if (profile.name.isBlank() || (profile.email.isBlank() && profile.phone.isBlank())) {
            return OperationResult(
                data = booking,
                message = "Booking saved locally. Save the client profile with an email or phone number before syncing."
            )
        }

        val response = requestApi(
            path = "api/create-booking.php",
            payload = mapOf(
                "name" to profile.name,
                "company" to profile.company,
                "email" to profile.email,
                "phone" to profile.phone,
                "service_type" to booking.service,
                "preferred_date" to booking.preferredDate,
                "notes" to booking.notes
            )
        )

        return if (response.ok) {
            // Same id swap as for tickets, using the booking code returned by the server.
            val syncedBooking = booking.copy(id = response.booking_code ?: booking.id)
            replaceLatestBooking(syncedBooking)
            OperationResult(
                data = syncedBooking,
                message = response.message ?: "Booking synced to the dashboard and email notification sent."
            )
        } else {
            OperationResult(
                data = booking,
                message = "Booking saved locally, but dashboard sync failed: ${response.error ?: "Unknown error"}"
            )
        }
    }

    /**
     * The explicit Type is needed because the generic list type is erased at runtime; malformed
     * JSON yields an empty list rather than an exception.
     */
    private fun <T> getSavedList(key: String, type: Type): List<T> {
        val raw = prefs.getString(key, "").orEmpty()
        if (raw.isBlank()) return emptyList()
        return runCatching { gson.fromJson<List<T>>(raw, type) }.getOrDefault(emptyList())
    }

    /**
     * Runs the HTTP call synchronously on the calling thread, and every failure path ends in an
     * ApiResponse with ok false instead of a thrown exception.
     */
    private fun requestApi(path: String, payload: Map<String, String>): ApiResponse {
        val config = getConfig()
        return try {
            val endpoint = "${config.baseUrl.trimEnd(*charArrayOf())}/${path.trimStart(*charArrayOf())}"
            // The token is merged last, and the right-hand map wins on duplicate keys, so a
            // payload entry named api_token would be overwritten.
            val body = gson.toJson(payload + mapOf("api_token" to config.apiToken))
            val connection = (URL(endpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8000
                readTimeout = 8000
                doInput = true
                doOutput = true
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // The token travels both in this header and in the JSON body.
                setRequestProperty("X-Api-Token", config.apiToken)
            }

            // Closing the writer sends the body, and the request is fully written before
            // responseCode is read.
            OutputStreamWriter(connection.outputStream, Charsets.UTF_8).use { writer ->
                writer.write(body)
            }

            val status = connection.responseCode
            // For non-2xx codes the error stream is read; if it is null, the fallback to
            // inputStream throws for status 400 and above, and the catch turns that into the
            // exception message.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream ?: connection.inputStream
            val response = BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                reader.readText()
            }
            // A body that is not JSON, or that Gson cannot map, becomes a generic failure instead
            // of an exception.
            val parsed = runCatching { gson.fromJson(response, ApiResponse::class.java) }.getOrNull()
                ?: ApiResponse(ok = false, error = "Unexpected server response.")
            // A non-2xx status forces ok to false even if the body claimed success, keeping any
            // server error text or else naming the status, e.g. "Request failed with status 500."
            if (status in 200..299) parsed else parsed.copy(ok = false, error = parsed.error ?: "Request failed with status $status.")
        } catch (error: Exception) {
            ApiResponse(ok = false, error = error.message ?: "Network request failed.")
        }
    }

    /**
     * If the stored list was emptied between creation and sync, the synced ticket is stored alone
     * instead of being dropped.
     */
    private fun replaceLatestTicket(ticket: SupportTicket) {
        val updated = getSavedList<SupportTicket>(KEY_TICKETS, ticketListType).toMutableList()
        if (updated.isEmpty()) {
            prefs.edit().putString(KEY_TICKETS, gson.toJson(listOf(ticket))).apply()
        } else {
            updated[0] = ticket
            prefs.edit().putString(KEY_TICKETS, gson.toJson(updated)).apply()
        }
    }

    private fun replaceLatestBooking(booking: ServiceBooking) {
        val updated = getSavedList<ServiceBooking>(KEY_BOOKINGS, bookingListType).toMutableList()
        if (updated.isEmpty()) {
            prefs.edit().putString(KEY_BOOKINGS, gson.toJson(listOf(booking))).apply()
        } else {
            updated[0] = booking
            prefs.edit().putString(KEY_BOOKINGS, gson.toJson(updated)).apply()
        }
    }

    /**
     * Both values must be non-blank; whitespace-only values count as missing.
     */
    private fun isSyncConfigured(config: AppConfig): Boolean {
        return config.baseUrl.isNotBlank() && config.apiToken.isNotBlank()
    }

    /**
     * Sample entries shown only while no tickets are stored; they are never saved to preferences.
     */
    private fun seededTickets(): List<SupportTicket> = listOf(
        SupportTicket(
            id = "",
            category = "Technical support",
            priority = "High",
            message = "Client portal access issue has been logged and is waiting for technician follow-up.",
            status = "In progress",
            createdAt = "15 May 2026, 09:10"
        )
    )

    private fun seededBookings(): List<ServiceBooking> = listOf(
        ServiceBooking(
            id = "",
            service = "On-site maintenance",
            preferredDate = "21 May 2026",
            notes = "Client asked for a morning visit and router health check.",
            status = "Confirmed",
            createdAt = "14 May 2026, 16:40"
        )
    )

    private fun seededDocuments(): List<SharedDocument> = listOf(
        SharedDocument(
            id = "DOC-001",
            title = "Client onboarding pack",
            summary = "Welcome guide, escalation path, and support process.",
            category = "PDF",
            downloadUrl = "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
        ),
        SharedDocument(
            id = "DOC-002",
            title = "Monthly service report",
            summary = "A sample service report clients can download and review.",
            category = "Report",
            downloadUrl = "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
        ),
        SharedDocument(
            id = "DOC-003",
            title = "Support SLA summary",
            summary = "Response times and support channels available to clients.",
            category = "Guide",
            downloadUrl = "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
        )
    )

    /**
     * Invoice statuses here drive the unpaidInvoices count, which counts anything other than
     * "Paid".
     */
    private fun seededInvoices(): List<InvoiceRecord> = listOf(
        InvoiceRecord(
            id = "INV-1042",
            title = "Managed support retainer",
            amount = "",
            dueDate = "22 May 2026",
            status = "Awaiting payment",
            downloadUrl = "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf",
            paymentUrl = "https://example.com/payments/inv-1042"
        ),
        InvoiceRecord(
            id = "INV-1036",
            title = "Network equipment supply",
            amount = "",
            dueDate = "09 May 2026",
            status = "Paid",
            downloadUrl = "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf",
            paymentUrl = "https://example.com/payments/inv-1036"
        )
    )

    private fun seededUpdates(): List<CompanyUpdate> = listOf(
        CompanyUpdate(
            id = "",
            title = "After-hours support line now available",
            body = "Clients can now escalate urgent issues after hours through the dedicated WhatsApp channel.",
            createdAt = "18 May 2026"
        ),
        CompanyUpdate(
            id = "",
            title = "Client document vault expanded",
            body = "Invoices, reports, and onboarding guides are now accessible directly from the app.",
            createdAt = "16 May 2026"
        ),
        CompanyUpdate(
            id = "",
            title = "Booking workflow streamlined",
            body = "Maintenance visits and consultations can now be requested in a few taps with date preferences.",
            createdAt = "12 May 2026"
        )
    )

    /**
     * Formats the current time in the device's default locale, creating a new formatter on each
     * call; "dd MMM yyyy, HH:mm" gives day, abbreviated month, four-digit year and 24-hour time.
     */
    private fun timestamp(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }

    companion object {
        private const val PREFS_NAME = "galrovo_client_portal"
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_API_TOKEN = "api_token"
        private const val KEY_PROFILE = "profile"
        private const val KEY_TICKETS = "tickets"
        private const val KEY_BOOKINGS = "bookings"
        /**
         * Anonymous TypeToken subclasses capture the full generic list types that Gson needs to
         * rebuild stored lists.
         */
        private val ticketListType: Type = object : TypeToken<List<SupportTicket>>() {}.type
        private val bookingListType: Type = object : TypeToken<List<ServiceBooking>>() {}.type
    }
}
