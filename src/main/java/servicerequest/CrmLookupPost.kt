package servicerequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper class used for the body of a POST request for an SR list lookup.
 */
@Serializable
@SerialName("SRNumbers")
data class CrmLookupPost (

    /** Service request numbers, serialized as a list like: "[ "1234567890", "0123456780" ]" */
    @SerialName("SRNumbers") val srNumbers: List<String>
) {
    /**
     * Prints the serialized name SRNumbers, where the data class default would print srNumbers.
     */
    override fun toString(): String = "CRMLookupPost(SRNumbers=$srNumbers)"
}
