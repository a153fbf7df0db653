/*
 * Continuation used by the heat and hot water serviceability check, whose annotation lists two
 * suspension lines; it resumes through lookupBuilding.
 */
package app.servicerequest2;

import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.ServiceRequest", f = "ServiceRequest.kt", l = {241, 242}, m = "isBuildingServiceableForHeatHotWater")
public final class HeatHotWaterServiceableContinuation extends ContinuationImpl {

    public long savedLongOne;
    public long savedLongTwo;
    public final ServiceRequestClient serviceRequest;
    public ServiceRequestClient savedServiceRequest;
    public Object savedResult;
    public int label;

    public HeatHotWaterServiceableContinuation(ServiceRequestClient client, ContinuationImpl continuation) {
        super(continuation);
        this.serviceRequest = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.serviceRequest.lookupBuilding(0, this);
    }

}
