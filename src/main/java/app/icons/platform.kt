package app.icons

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import app.complaint.AddressType
import app.complaint.ComplaintDetails
import app.icons.IconResolver.getAppString
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a lambda function on the main thread after a delay.
 * @param delayMs Delay in milliseconds before running the function.
 * @param function Lambda to execute on the main thread.
 */
fun executeOnMainThread(delayMs: Long = 0, function: () -> Unit) {
    // A fresh scope is made per call and not kept, so the launched job cannot be cancelled by the
    // caller.
    CoroutineScope(Dispatchers.Main).launch {
        // A zero or negative delay skips waiting, but the function still runs later on the main
        // dispatcher, never inline.
        if (delayMs > 0) delay(delayMs)
        function.invoke()
    }
}

/** Detect if dark theme */
fun isDarkTheme(context: Context): Boolean {
    // The mask keeps only the night bits of uiMode, so both UI_MODE_NIGHT_NO and
    // UI_MODE_NIGHT_UNDEFINED give false.
    val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}

/** Detect if dark mode is enabled */
fun isDarkModeEnabled(): Boolean = isDarkTheme(ThreeOneOneApp.getContext())

/**
 * Opens the application's info window so user can enable permissions.
 * @param context The context to launch the intent from.
 */
fun openAppSettings(context: Context) {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // NEW_TASK lets a non-Activity context start the screen; the other two flags keep the
        // settings screen out of the back stack and recents.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // The package URI selects this app's own details page.
        data = Uri.fromParts("package", context.packageName, null)
    }.also { context.startActivity(it) }
}

/**
 * Opens a URL in the browser.
 * @param context The context to launch the intent from.
 */
fun openUrlWithFallback(context: Context) {
    with(context.resources) {
        val url = getString(R.string.default_open_311_website_url)
        // The legacy URL is tried only when no activity can open the default one; the second
        // attempt's result is ignored.
        if (!openUrl(0, context, url)) getString(R.string.legacy_open_311_website_url).apply { openUrl(0, context, this) }
    }
}

/**
 * Launches an intent to open a URL in a web browser if the provided context is capable.
 * @param flags Intent flags to add, or 0 for none.
 * @param context The context used to launch the intent.
 * @param url The URL to open in the web browser.
 * @return true if a web browser could be launched, false otherwise.
 */
fun openUrl(flags: Int, context: Context, url: String): Boolean {
    // create the intent
    return Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
        // add the flags if there
        if (flags != 0) addFlags(flags)

        // resolve the activity and launch it if we can
        if (resolveActivity(context.packageManager) != null) {
            // Starting only after resolveActivity succeeds avoids ActivityNotFoundException when
            // no browser is installed.
            context.startActivity(this)
            true
        } else {
            false
        }
    }
}

/**
 * Shares text via the default share dialog.
 * @param context The context to use for creating the share dialog.
 * @param subject The subject of the shared text.
 * @param text The text to share.
 */
fun shareText(context: Context, title: String?, subject: String?, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"  // Specify the data type being shared
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // Start the sharing activity
    val chooserIntent = Intent.createChooser(intent, getAppString(R.string.share_issue))
    context.startActivity(chooserIntent)
}

/**
 * Shares issue details via the default share dialog.
 * @param context The context to use for creating the share dialog.
 * @param complaint The complaint details to share.
 */
fun shareIssueDetails(context: Context, complaint: ComplaintDetails) {
    val title = getAppString(R.string.share_issue_title)
    val subject = getAppString(R.string.share_issue_subject)
    // 100 is only the starting capacity; the builder grows as sections are appended.
    var details = StringBuilder(100)

    // Basic service request information
    details.apply {
        // Service Request Number
        append(getAppString(R.string.sr_number_hdr)).appendLine()
        append(complaint.complaint.srNumber).appendLine()

        // Status
        appendLine().append(getAppString(R.string.status_hdr)).appendLine() // Status
        val status = when (complaint.complaint.status) {
            614110000, 614110003 -> getAppString(R.string.status_closed)
            614110001, 614110002 -> getAppString(R.string.status_open)
            else -> getAppString(R.string.status_pending)
        }
        append(status).appendLine()
        append(complaint.complaint.formattedUpdateDate).appendLine()

        // Resolution
        val resolution = complaint.complaint.resolutionDescription
        if (resolution != null) {
            appendLine().append(getAppString(R.string.resolution_hdr)).appendLine() // Resolution
            append(resolution).appendLine()
        }

        // Additional Information
        val notes = complaint.complaint.notesToCustomer
        if (notes != null) {
            appendLine().append(getAppString(R.string.additional_info_hdr)).appendLine() // Additional details
            append(notes).appendLine()
        }

        // Category Information
        val subjectDescription = complaint.complaint.problem
        // the last matching field wins
        var problemDetails = ""
        complaint.fields?.forEach { field ->
            if (field.nameId == "field_problem_details") problemDetails = field.value.toString()
        }
        appendLine().append(getAppString(R.string.category_info_hdr)).appendLine() // Content of selection
        append(subjectDescription).appendLine()
        // When no field matches, an empty line is still written under the category header.
        append(problemDetails).appendLine()

        // A missing primary address falls through to the incident location header.
        when (complaint.getPrimaryAddress()?.type) {
            AddressType.SERVICE_ADDRESS -> getAppString(R.string.service_address)
            AddressType.ADDITIONAL_DETAILS -> getAppString(R.string.incident_site_hdr)
            else -> getAppString(R.string.incident_location_hdr)
        }.also { header -> appendLine().append(header).appendLine() }


        // Incident address information (ComplaintAddress data)
        val addressHeader = complaint.getPrimaryAddress()?.line1 ?: getAppString(R.string.address)
        append(addressHeader).appendLine()

        val address = complaint.getPrimaryAddress()
        val addressInfo = address?.line2
        // For a service address the borough is printed instead of line2, and nothing at all if the
        // borough is null.
        if (addressInfo != null && address != null) {
            when (address.type) {
                AddressType.ADDITIONAL_DETAILS -> appendLine(addressInfo)
                AddressType.SERVICE_ADDRESS -> address.borough?.let { appendLine(it) }
                else -> appendLine().append(getAppString(R.string.apt_floor_hdr)).appendLine().appendLine(addressInfo)
            }
        }

        // Dates
        appendLine().append(getAppString(R.string.create_date_hdr)).appendLine() // Create Date
        append(complaint.complaint.formattedCreateDate).appendLine()

        // Department Information
        appendLine().append(getAppString(R.string.handling_agency)).appendLine() // Handling Agency
        append(complaint.complaint.agency).appendLine()

        // General Description
        appendLine().append(getAppString(R.string.issue_description)).appendLine() // General description
        // A null description still leaves an empty line, so the section header never ends the
        // text.
        append(complaint.complaint.description ?: "").appendLine()
    }.also { sb -> shareText(context, title, subject, sb.toString()) }
}
