/*
 * Keeps the suspended state of fetchDays: invokeSuspend saves the result, sets the label's sign
 * bit, and re-enters fetchDays with null arguments and this object.
 */
package app.ui.today;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.TodayRepoImp", f = "TodayRepo.kt", l = {52, 62}, m = "loadToday")
public final class TodayLoadContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final TodayRepository outer;

  public TodayLoadContinuation(TodayRepository todayRepository, ContinuationImpl continuation) {
    super(continuation);
    this.outer = todayRepository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.outer.fetchDays(null, null, this);
  }
}
