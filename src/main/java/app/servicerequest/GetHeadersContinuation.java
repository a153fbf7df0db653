/*
 * Keeps the suspended state of getAuthHeaders: invokeSuspend stores the incoming result, sets the
 * label's sign bit as CreateContinuation does, and calls getAuthHeaders again with this object.
 */
package app.servicerequest;

import t8.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.CreateServiceRequestRepoImp", f = "CreateServiceRequestRepo.kt", l = 76, m = "getHeaders")
public final class GetHeadersContinuation extends t8.c_2 {
  public int label;
  public Object result;
  public final CreateServiceRequestRepoImp outer;

  public GetHeadersContinuation(CreateServiceRequestRepoImp createServiceRequestRepoImp, t8.c_2 continuation) {
    super(continuation);
    this.outer = createServiceRequestRepoImp;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.outer.getAuthHeaders(this);
  }
}
