package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Leaves [message] in the crash log, so a later crash report shows where the user had been. */
fun logBreadcrumb(message: String) {
    // Logged lines are sent only with a later crash or non-fatal report.
    FirebaseCrashlytics.getInstance().log(message)
}
