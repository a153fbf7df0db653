/*
 * Holds the suspended state of create: its fields keep values across suspension, and invokeSuspend
 * re-enters create with null arguments and this object, which carries those values.
 */
package app.servicerequest;

import app.servicerequest2.ServiceRequestClient;
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request;
import t8.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.CreateServiceRequestRepoImp", f = "CreateServiceRequestRepo.kt", l = {97, 95}, m = "create")
public final class CreateContinuation extends t8.c_2 {
  public CreateServiceRequestRepoImp repository;
  public Request request;
  public String value;
  public ServiceRequestClient client;
  public Request pendingRequest;
  public int counter;
  public int label;
  public Object result;
  public final CreateServiceRequestRepoImp outer;

  public CreateContinuation(CreateServiceRequestRepoImp createServiceRequestRepoImp, t8.c_2 continuation) {
    super(continuation);
    this.outer = createServiceRequestRepoImp;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sets the sign bit of label while keeping its lower bits, so a label of 1 becomes 0x80000001,
    // marking this object as a resumption rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.outer.create(null, null, this);
  }
}
