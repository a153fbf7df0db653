/*
 * Holds the suspension state for AddressRepoImp.assertAddressServiceabilityForHpd. When the
 * coroutine resumes, it stores the resumed value and calls that method again with itself, so the
 * method continues from its saved label.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;
import gov.dorlelor.doitt.nyc311.address.model.NycAddress;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 427, m = "assertAddressServiceabilityForHpd")
public final class AssertServiceabilityContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;
  /**
   * Address kept across the suspension point so it is still available after resuming.
   */
  public NycAddress nycAddress;

  public AssertServiceabilityContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks this as a resumption, so the repository method reuses this
    // continuation and its saved state rather than starting over.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.assertAddressServiceabilityForHpd(null, this);
  }
}
