/*
 * Plain JUnit on TaxiDriverRequest with no Android runner. The tests select keys and fill fields
 * directly, then read either getFormData's map or a field's input state.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import app.form.field.FormField
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A non-passenger report has no drop-off step: TaxiDriverRequest sends the pickup address and its
 * NYC flag under the drop-off keys as well.
 */
class TaxiDriverRequestTest {
    @Test
    fun nonPassengerReportSendsThePickupAsTheDropOff() {
        val request = TaxiDriverRequest()
        // Choosing this complaint type makes the report a non-passenger one, which has no drop-off
        // step.
        request.complaintType.setSelectedKey(request.complaintTypeDriverDidSomethingIllegal)
        request.getPickupAddress().setText("100 Main Street, Queens")
        request.isPickupAddressInNYC().setValue(true)

        val data = request.getFormData()

        assertEquals("100 Main Street, Queens", data["PickUpLocation"])
        assertEquals("100 Main Street, Queens", data["destinationInformation"])
        // The pickup flag that was set to true arrives under the drop-off flag key as this coded
        // value.
        assertEquals("614110000", data["isDestinationAddressinNYC"])
    }

    @Test
    fun aRideComplaintPickedAfterATaxiTypeRequiresThePaymentType() {
        val request = TaxiDriverRequest()
        request.vehicleType.setSelectedKey(request.vehicleTypeYellowTaxi)
        // The order matters: the vehicle type is picked first and the ride complaint after it.
        request.complaintType.setSelectedKey(request.complaintTypeProblemWithMyRide)

        assertEquals(FormField.InputState.REQUIRED, request.paymentType.inputState)
    }
}
