/*
 * Serializable holder for the SRNumber and SLALanguage strings, both required.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests

import kotlinx.serialization.Serializable

@Serializable
class Response(val SRNumber: String, val SLALanguage: String)
