/*
 * Builds a multipart POST for creating a service request. The constructor fixes the host and path
 * from ClientConfig and rejects a non-production environment that points at the production host.
 * buildRequest then serializes the request's form data to JSON as the first part and appends each
 * attachment that has data as a numbered media part. The attachment checks run while the parts are
 * being built. A failing check adds a validation error to the request's attachments field and then
 * throws ValidationException, so callers see both the exception and the changed error list.
 */
package app.servicerequest2

import com.google.gson.Gson
import exceptions.InvalidConfigurationException
import exceptions.ServiceRequestException
import exceptions.ValidationException
import app.form.field.FormField as Field
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import java.util.ArrayList

/**
 * Host and path are settled at construction, so each instance always targets a single endpoint.
 */
class ServiceRequestFactory(val config: ClientConfig) {
    /**
     * A path override wins in every environment; without one, the default create endpoint is used.
     */
    val path: String = config.pathOverride ?: "create-sr-mobile/api/CreateServiceRequest"
    val host =
        when (config.environment) {
            ClientConfig.Environment.PRODUCTION -> "live-host.example"
            ClientConfig.Environment.STAGE -> config.hostOverride ?: "preview-host.example"
            else -> {
                config.hostOverride ?: "sandbox-host.example"
            }
        }

    init {
        // Rejects an override that points a stage or sandbox client at the production host. The
        // comparison ignores case, so an override that differs only in letter case is rejected as
        // well.
        if (config.environment != ClientConfig.Environment.PRODUCTION && "live-host.example".equals(host, true)) {
            throw InvalidConfigurationException("Invalid host for ${config.environment} environment")
        }
    }

    /**
     * Returns a request that has not been sent. formData runs its block right away, so attachment
     * validation errors are thrown from this call itself.
     */
    fun buildRequest(
        request: Request,
        headers: Map<String, String>?,
    ): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url.host = this@ServiceRequestFactory.host
            url.protocol = URLProtocol.HTTPS
            url.encodedPath = this@ServiceRequestFactory.path
            // Caller headers are added before the body, and a null map adds none.
            headers?.forEach { (key, value) ->
                header(key, value)
            }
            // Only the form data map is serialized, not the whole Request object.
            val json = Gson().toJson(request.getFormData())
            val jsonHeaders = Headers.build { }
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append("json", json, jsonHeaders)
                        if (config.debug) {
                            println("SDK-311: payload : $json")
                        }
                        try {
                            // An attachment with null data is skipped without error but still uses
                            // up an index, so tags follow list position. With data at positions 0
                            // and 2, the parts are media1 and media3.
                            request.attachments.items.forEachIndexed { index, attachment ->
                                val startMillis = System.currentTimeMillis()
                                val bytes = attachment.data
                                if (bytes != null) {
                                    val tag = "media${index + 1}"
                                    val size = attachment.data?.size?.toLong() ?: 0L
                                    val contentType = attachment.type
                                    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. An
                                    // attachment of 5,242,881 bytes fails here, while one of
                                    // exactly 5,242,880 bytes passes.
                                    if (size > 5 * 1024 * 1024) { // 5mb
                                        (request.attachments.validationErrors as ArrayList<Field.ValidationError>)
                                            .add(Field.ValidationError.ATTACHMENT_TOO_LARGE)
                                        if (config.debug) {
                                            println("SDK-311: Attachment Too-Big: name=$tag, filename=${tag}_${attachment.fileName}, type=${contentType.mimeType}, size=$size")
                                        }
                                        throw ValidationException(
                                            message = "Attachment too large",
                                            responseCode = 0,
                                            validationErrors = listOf(request.attachments),
                                        )
                                    }
                                    // A non-null but empty array is treated as unloadable rather
                                    // than skipped.
                                    if (size == 0L) {
                                        (request.attachments.validationErrors as ArrayList<Field.ValidationError>)
                                            .add(Field.ValidationError.CANNOT_LOAD_ATTACHMENT)
                                        if (config.debug) {
                                            println("SDK-311: Attachment Cannot-Load: name=$tag, filename=${tag}_${attachment.fileName}, type=${contentType.mimeType}, size=$size")
                                        }
                                        throw ValidationException(
                                            message = "Attachment has no data",
                                            responseCode = 0,
                                            validationErrors = listOf(request.attachments),
                                        )
                                    } else {
                                        // The declared size gives the part a known length, and
                                        // BytesSupplier rebuilds a packet from the same array each
                                        // time it is invoked.
                                        appendInput(
                                            tag,
                                            Headers.build {
                                                append("Content-Type", contentType.mimeType)
                                                // The filename is prefixed with the part tag, so the
                                                // second attachment named photo.jpg is sent as
                                                // media2_photo.jpg.
                                                append(
                                                    "Content-Disposition",
                                                    "filename=\"${tag}_${attachment.fileName}\"",
                                                )
                                            },
                                            size,
                                            BytesSupplier(bytes),
                                        )
                                        if (config.debug) {
                                            println("SDK-311: Attachment OK: name=$tag filename=${tag}_${attachment.fileName}, type=${contentType.mimeType}, size=$size, time=${System.currentTimeMillis() - startMillis}ms")
                                        }
                                    }
                                }
                            }
                        } catch (e: ServiceRequestException) {
                            // Exceptions of type ServiceRequestException propagate unchanged;
                            // everything else is wrapped below.
                            throw e
                        } catch (e: Exception) {
                            (request.attachments.validationErrors as ArrayList<Field.ValidationError>)
                                .add(Field.ValidationError.CANNOT_LOAD_ATTACHMENT)
                            // Any other exception raised while processing attachments is recorded
                            // as CANNOT_LOAD_ATTACHMENT and rethrown as a ValidationException
                            // without a responseCode argument.
                            throw ValidationException(
                                message = "Error processing attachment",
                                validationErrors = listOf(request.attachments),
                            )
                        }
                    },
                ),
            )
        }
}
