package testing

import java.io.File
import localservices.LocalServices
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's listener for every test run (app/pom.xml): starts the local services stand-in with the
 * settings of stubs/settings.properties (named by the system property stubs.settings) before the first
 * test, and sets those settings again before each test, so that what one test changed is gone for the next.
 */
class StandInServices : RunListener() {
    /**
     * Started once, when Surefire builds the listener. Without the stubs.settings property,
     * File(null) throws here.
     */
    private val services = LocalServices.start(File(System.getProperty("stubs.settings")))

    /**
     * Reapplies the stored settings before every test.
     */
    override fun testStarted(description: Description) = services.apply()
}
