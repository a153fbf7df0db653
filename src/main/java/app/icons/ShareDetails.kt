package app.icons

import android.content.Context
import android.content.Intent
import app.complaint.ComplaintDetails

/** Offers the request (title, number and summary) to the apps that take shared text. */
fun IntentLauncher.launch(context: Context, details: ComplaintDetails) {
    val complaint = details.complaint
    // A missing title, number or description is skipped, so no blank lines or "null" appear.
    val text = listOfNotNull(complaint.title, complaint.srNumber, complaint.description).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // No NEW_TASK flag is added, so context should be an activity.
    context.startActivity(Intent.createChooser(send, complaint.srNumber))
}
