/*
 * Holds the suspension state for AddressRepoImp.normalizeNycAddress. On resume it stores the
 * result, flags the label and calls the method again with itself so it continues from the saved
 * point.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

import java.util.ArrayList;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 291, m = "normalizeNycAddress")
public final class NormalizeNycAddressContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;
  /**
   * Lists kept across the suspension so partially built results survive it.
   */
  public ArrayList addressList;
  public ArrayList addressSetList;

  public NormalizeNycAddressContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption, so the method reuses this object's saved lists.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.normalizeNycAddress(null, null, this);
  }
}
