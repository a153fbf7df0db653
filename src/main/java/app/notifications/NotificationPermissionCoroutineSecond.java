/*
 * One-shot coroutine body, built on the app's own coroutine types, that asks the given
 * PermissionState to launch its request. It never suspends.
 */
package app.notifications;

import app.functions.Function2;

import app.runtime.CoroutineScope;

import app.permissions.PermissionState;

import app.lang.Unit;
import app.lang.ResultThrower;

import app.coroutines.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.suspend.DebugMetadata;
import app.suspend.SuspendLambda;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.notification.NotificationScreen$Permission$2$1", f = "NotificationScreen.kt", l = {}, m = "invokeSuspend")
public final class NotificationPermissionCoroutineSecond extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Fields
    public final PermissionState owner;

    // Constructor
    public NotificationPermissionCoroutineSecond(PermissionState owner, Continuation continuation) {
        // 2 is the arity, matching the scope and continuation parameters of Function2.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each start gets a fresh instance holding the same owner, so coroutine state is not
        // reused between runs.
        return (Continuation<Unit>) (Continuation) new NotificationPermissionCoroutineSecond(this.owner, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a new instance and runs its body immediately, with Unit as the resumed value.
        return ((NotificationPermissionCoroutineSecond) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value carries a failure, this throws, and launchRequest is not called.
        ResultThrower.throwOnFailure(obj);
        // Launch the permission request
        this.owner.launchRequest();
        // Unit signals completion; the body has no suspension point.
        return Unit.INSTANCE;
    }
}
