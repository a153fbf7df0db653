/*
 * Holds the suspended state of one wait (scope, resume result and resume label) and, when resumed,
 * hands itself back to Q_2.h so that call can continue from the stored label.
 */
package contextmenu;

import A.Q_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt", f = "ContextMenuGestures.android.kt", l = 66, m = "awaitFirstRightClickDown")
public final class AwaitRightClickDownContinuation extends ContinuationImpl {
    public A0.c_2 scope;
    public Object result;
    public int label;

    // Always throws.
    public AwaitRightClickDownContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed, so the re-entered call reuses it
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return Q_2.h(null, this);
    }

    public AwaitRightClickDownContinuation(Continuation completion) {
        super(completion);
    }
}
