package testing

import org.junit.runner.notification.RunListener

/**
 * Surefire's listener for every test run (app/pom.xml): a default handler for uncaught exceptions that
 * prints them. Crashlytics' handler hands such errors on to the default handler, and where there is none (a plain
 * JVM, not Android) calls System.exit(1), which would end the test JVM with no report.
 */
class BackgroundErrors : RunListener() {
    init {
        // Set once, when Surefire builds the listener before any test starts, and it replaces any
        // earlier default handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}:")
            error.printStackTrace()
        }
    }
}
