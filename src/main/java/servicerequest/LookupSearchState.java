/*
 * Holds the locals of Lookup.search across suspension points (current lookup, request lists and
 * pending list), plus the resume result and label. On resumption it records the result, flags the
 * label's sign bit and calls search again with itself, so search resumes at the recorded label.
 */
package servicerequest;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.Lookup", f = "Lookup.kt", l = {307, 308, 312, 313}, m = "search")
public final class LookupSearchState extends ContinuationImpl {
    public Lookup current;
    public Lookup.RequestLists handler;
    public List pending;
    public Object result;
    public int label;
    public final Lookup this$0;

    public LookupSearchState(Lookup lookup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = lookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
