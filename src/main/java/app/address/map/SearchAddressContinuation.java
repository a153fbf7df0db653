/*
 * Holds the suspension state for the coordinate-based AddressRepoImp.searchAddress. On resume it
 * stores the result, flags the label and calls searchAddress again with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 137, m = "searchAddress")
public final class SearchAddressContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;
  /**
   * Repository references and the specs are saved here so they are still available after the
   * suspension point.
   */
  public AddressRepoImp savedAddressRepo, secondSavedRepo, thirdSavedRepo;
  public AddressSpecs specs;

  public SearchAddressContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit in label marks that this continuation is being resumed, so the method picks up
    // its saved state.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.searchAddress(0.0, 0.0, null, 0, this);
  }
}
