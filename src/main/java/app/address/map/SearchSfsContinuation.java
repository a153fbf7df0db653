/*
 * Holds the suspension state for AddressRepoImp.searchSfs, which has two suspension points. On
 * resume it stores the result, flags the label and calls searchSfs again with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = {480, 490}, m = "searchSfs")
public final class SearchSfsContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;

  public SearchSfsContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The label tells searchSfs which of its two suspension points to continue from.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.searchSfs(null, this);
  }
}
