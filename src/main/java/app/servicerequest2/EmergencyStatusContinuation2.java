/*
 * Continuation that resumes verifyEmergencyStatus after it suspends; the annotation records the
 * source method and its single suspension line.
 */
package app.servicerequest2;

import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.ServiceRequest", f = "ServiceRequest.kt", l = 107, m = "getEmergencyStatus")
public final class EmergencyStatusContinuation2 extends ContinuationImpl {

    public final ServiceRequestClient serviceRequest;
    public ServiceRequestClient savedServiceRequest;
    public Object savedResult;
    public int label;

    public EmergencyStatusContinuation2(ServiceRequestClient serviceRequest, ContinuationImpl continuation) {
        super(continuation);
        this.serviceRequest = serviceRequest;
    }

    /**
     * Stores the resumed value and sets the sign bit of label to mark this call as a resume rather
     * than a fresh call. It then re-enters verifyEmergencyStatus with itself as the last argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.serviceRequest.verifyEmergencyStatus(null, null, this);
    }

}
