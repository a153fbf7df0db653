/*
 * Holds the suspension state for AddressRepoImp.getCurrentLocationAddressList, which has two
 * suspension points. On resume it records the result, flags the label and calls the method again
 * with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = {104, 105}, m = "getCurrentLocationAddressList")
public final class CurrentLocationAddressListContinuation extends SuspendContinuation {
  public Object result;
  // label selects which suspension point to resume at; idx keeps an int across the suspension.
  public int label, idx;
  public final AddressRepoImp addressRepo;
  // The repository and specs are saved here so they outlive the suspension.
  public AddressRepoImp savedAddressRepo;
  public AddressSpecs specs;

  public CurrentLocationAddressListContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.getCurrentLocationAddressList(null, 0, this);
  }
}
