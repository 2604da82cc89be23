/*
 * Runs as a coroutine body that takes a CoroutineScope and calls callGraphIntraDayDateApi on the
 * owning OverViewFragment. A launcher calls invoke. That uses create to make a fresh instance
 * bound to the same owner and then runs invokeSuspend on it, so each launch gets its own
 * continuation object. The body never returns the suspended marker, so it finishes in its first
 * step with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dalrotra.sipcalc.fragment.OnOverViewFragment$clickEventListener$1$1", f = "OnOverViewFragment.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ClickEventLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ OverViewFragment owner;

    // The arity of 2 passed up matches the two-argument Function2 shape of scope plus
    // continuation.
    public ClickEventLambda(OverViewFragment onOverViewFragment, Continuation<? super ClickEventLambda> continuation) {
        super(2, (Continuation) continuation);
        this.owner = onOverViewFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickEventLambda(this.owner, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ClickEventLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value resumed with is a failure, so the owner's method is never called
        // in that case.
        ResultKt.throwOnFailure(obj);
        this.owner.callGraphIntraDayDateApi();
        return Unit.INSTANCE;
    }
}
