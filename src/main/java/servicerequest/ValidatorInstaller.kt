/*
 * Registers HttpLookupResponseValidator for status checks and HttpErrorMapper(3, null), cast to
 * Ktor's handler type, for exceptions thrown during calls.
 */
package servicerequest

import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.request.HttpRequest

internal object ValidatorInstaller : (HttpCallValidator.Config) -> Unit {
    override fun invoke(validatorConfig: HttpCallValidator.Config) {
        validatorConfig.validateResponse(HttpLookupResponseValidator())
        @Suppress("UNCHECKED_CAST")
        validatorConfig.handleResponseExceptionWithRequest(HttpErrorMapper(3, null) as suspend (Throwable, HttpRequest) -> Unit)
    }
}
