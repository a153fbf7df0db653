/*
 * Suspend lambda that takes four strings and reports whether at least one of them is non-empty.
 * invoke builds a fresh instance bound to the caller's continuation, stores the arguments in its
 * fields and calls invokeSuspend directly; that call never suspends and returns a boxed Boolean.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.profile.UserProfileViewModel$isNotEmpty$1", f = "UserProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class NotEmptyCheck extends SuspendLambda implements Function5<String, String, String, String, Continuation<? super Boolean>, Object> {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public NotEmptyCheck(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(String first, String second, String third, String fourth, Continuation<? super Boolean> continuation) {
        // A new instance per call keeps the argument fields of separate calls apart; the arity 5
        // counts the four strings plus the continuation.
        NotEmptyCheck notEmptyCheck = new NotEmptyCheck(5, continuation);
        notEmptyCheck.first = first;
        notEmptyCheck.second = second;
        notEmptyCheck.third = third;
        notEmptyCheck.fourth = fourth;
        return notEmptyCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result; invoke passes Unit, so this check
        // passes on that path.
        ResultKt.throwOnFailure(obj);
        String s1 = this.first;
        String s = this.second;
        String s2 = this.third;
        String s3 = this.fourth;
        // Each string must be non-null, or length() throws. For example, ("", "", "x", "") gives
        // true, while four empty strings give false.
        return s1.length() != 0 || s.length() != 0 || s2.length() != 0 || s3.length() != 0;
    }
}
