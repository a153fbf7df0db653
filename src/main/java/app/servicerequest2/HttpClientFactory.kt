/*
 * Holds a shared debug flag and a ready-made configuration block for the HTTP call validator
 * plugin. Applying the block routes every response through ResponseValidator and registers an
 * HttpResponseValidatorErrorHandler built with null for request exceptions.
 */
package app.servicerequest2

import io.ktor.client.plugins.HttpCallValidator

object HttpClientFactory {
    @JvmField
    var debugLogging: Boolean = false

    @JvmField
    val httpServiceRequestResponseValidator: HttpCallValidator.Config.() -> Unit = ValidatorInstaller.instance

    class ValidatorInstaller : (HttpCallValidator.Config) -> Unit {
        companion object {
            val instance = ValidatorInstaller()
        }
        override fun invoke(it: HttpCallValidator.Config) {
            it.validateResponse { response -> ResponseValidator.validate(response) }
            it.handleResponseExceptionWithRequest(
                HttpResponseValidatorErrorHandler(null)
            )
        }
    }
}
