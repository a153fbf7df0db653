package servicerequest

import io.ktor.client.plugins.HttpCallValidator

/**
 * Shared debug flag and response validation for the lookup HTTP client.
 */
object HttpClientFactory {
    // Set from the client configuration; when true, HTTP responses are printed.
    var debugEnabled: Boolean = false

    /**
     * HttpTransport installs validation through this property.
     */
    val validatorInstaller: (HttpCallValidator.Config) -> Unit = ValidatorInstaller
}
