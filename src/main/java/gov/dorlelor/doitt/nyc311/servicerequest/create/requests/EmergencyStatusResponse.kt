package gov.dorlelor.doitt.nyc311.servicerequest.create.requests

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class EmergencyStatusResponse(
    val inEffect: Boolean,
    val eventName: String? = null,
    val message: String? = null,
) {
    // Not part of the serialized form; assigned after decoding.
    @Transient
    lateinit var id: String
        /**
         * Reading id before assignment throws; only this module can assign it.
         */
        internal set
}
