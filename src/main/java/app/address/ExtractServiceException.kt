/*
 * Returns the status's exception only when the status is Error and that exception is an
 * UnserviceableAddressException; otherwise it returns null.
 */
package app.address

import app.address.map.UnserviceableAddressException
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

class ExtractServiceException(
    private val status: FormRequestStatus,
) : () -> UnserviceableAddressException? {
    override fun invoke(): UnserviceableAddressException? =
        (status as? FormRequestStatus.Error)?.exception as? UnserviceableAddressException
}
