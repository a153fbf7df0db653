/*
 * Continuation for the create method, whose annotation records two suspension lines; resuming it
 * goes through sendRequest.
 */
package app.servicerequest2;

import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.ServiceRequest", f = "ServiceRequest.kt", l = {241, 242}, m = "create")
public final class ServiceRequestCreateContinuation extends ContinuationImpl {

    public long savedLongOne;
    public long savedLongTwo;
    public final ServiceRequestClient serviceRequest;
    public ServiceRequestClient savedServiceRequest;
    public Object savedResult;
    public int label;

    public ServiceRequestCreateContinuation(ServiceRequestClient serviceRequest, ContinuationImpl continuation) {
        super(continuation);
        this.serviceRequest = serviceRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.serviceRequest.sendRequest(null, null, this);
    }

}
