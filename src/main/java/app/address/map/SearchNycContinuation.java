/*
 * Holds the suspension state for AddressRepoImp.searchNyc. On resume it stores the result, flags
 * the label and calls searchNyc again with itself.
 */
package app.address.map;

import coroutines.DebugMetadata;
import coroutines.SuspendContinuation;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.AddressRepoImp", f = "AddressRepo.kt", l = 393, m = "searchNyc")
public final class SearchNycContinuation extends SuspendContinuation {
  public Object result;
  public int label;
  public final AddressRepoImp addressRepo;
  public AddressRepoImp savedAddressRepo;
  public List addressList, nycAddressList;
  /**
   * Keeping the iterator lets the loop over the results continue from the same element after
   * resuming.
   */
  public Iterator addressSetIterator;

  public SearchNycContinuation(AddressRepoImp repo, SuspendContinuation completion) {
    super(completion);
    this.addressRepo = repo;
  }
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption, so the saved lists and iterator are reused.
    this.label |= Integer.MIN_VALUE;
    return this.addressRepo.searchNyc(null, this);
  }
}
