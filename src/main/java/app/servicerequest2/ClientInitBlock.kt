/*
 * Registers HttpCallValidatorErrorHandler, bound to the AssetFinder, as the client's response
 * exception handler.
 */
package app.servicerequest2

import io.ktor.client.plugins.HttpCallValidator

internal class ClientInitBlock(private val assetFinder: AssetFinder) : (HttpCallValidator.Config) -> Unit {
    override fun invoke(p1: HttpCallValidator.Config) {
        p1.handleResponseExceptionWithRequest(HttpCallValidatorErrorHandler(assetFinder, null))
    }
}
