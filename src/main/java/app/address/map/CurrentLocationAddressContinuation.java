/*
 * Holds the suspension state for AddressRepoImp.getCurrentLocationAddress. On resume it records
 * the result, flags the label and calls that method again with itself so execution continues where
 * it suspended.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 100, m = "getCurrentLocationAddress")
public final class CurrentLocationAddressContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;

  public CurrentLocationAddressContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The method reads the flagged label and the stored result from this object to pick its resume
    // point.
    return this.addressRepo.getCurrentLocationAddress(null, this);
  }
}
