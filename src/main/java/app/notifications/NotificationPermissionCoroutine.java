/*
 * One-shot coroutine body that asks the given PermissionState to launch its permission request. It
 * never suspends: invokeSuspend runs straight through and returns Unit.
 */
package app.notifications;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.permissions.PermissionState;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.notification.NotificationScreen$Permission$1$1", f = "NotificationScreen.kt", l = {}, m = "invokeSuspend")
public final class NotificationPermissionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Fields
    public final PermissionState owner;

    // Constructor
    public NotificationPermissionCoroutine(PermissionState owner, Continuation continuation) {
        // 2 is the lambda's arity, matching the scope and continuation parameters of Function2.
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Builds a fresh instance that shares the same owner, so each run starts with its own
        // coroutine state.
        return (Continuation<Unit>) (Continuation) new NotificationPermissionCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a new instance and runs its body at once, with Unit as the resumed value.
        return ((NotificationPermissionCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in carries a failure, so the request is
        // skipped.
        ResultKt.throwOnFailure(o);
        // Launch the permission request
        this.owner.launchPermissionRequest();
        // Returning Unit rather than COROUTINE_SUSPENDED tells the caller the coroutine finished
        // without suspending.
        return Unit.INSTANCE;
    }
}
