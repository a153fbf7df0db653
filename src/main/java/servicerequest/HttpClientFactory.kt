package servicerequest

import K7.w_2

/**
 * Shared debug flag and response validation for the lookup HTTP client.
 */
object HttpClientFactory {
    // Set from the client configuration; when true, HTTP responses are printed.
    var debugEnabled: Boolean = false

    /**
     * HttpTransport installs validation through this property.
     */
    val validatorInstaller: (w_2.b_2) -> Unit = ValidatorInstaller
}
