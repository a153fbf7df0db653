/*
 * Holds the suspension state for the searchAddress overload that has four suspension points. On
 * resume it stores the result, flags the label and calls that overload again with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = {167, 171,
        174, 176}, m = "searchAddress")
public final class SearchAddressTextContinuation extends SuspendContinuation {
  public Object result;
  // label picks which of the four points to resume at; idx keeps an int across them.
  public int label, idx;
  public final AddressRepoImp addressRepo;
  public AddressRepoImp savedAddressRepo, secondSavedRepo;
  // Generic slots for values that must survive each suspension.
  public Object first, second, third, fourth;

  public SearchAddressTextContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.searchAddress(null, null, 0, this);
  }
}
