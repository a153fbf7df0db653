/*
 * Holds the suspension state for AddressRepoImp.getCurrentLocation. On resume it stores the
 * result, sets the sign bit of label and calls getCurrentLocation again with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 75, m = "getCurrentLocation")
public final class CurrentLocationContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;

  public CurrentLocationContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the method this continuation is resuming, not starting a new call.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.getCurrentLocation(this);
  }
}
