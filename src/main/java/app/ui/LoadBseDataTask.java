/*
 * Coroutine body that, when launched in a CoroutineScope, asks the overview fragment to call its
 * intraday graph date API. It has no suspension points, so it finishes in a single invokeSuspend
 * step.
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

@DebugMetadata(c = "com.dalrotra.sipcalc.fragment.OnOverViewFragment$eventClickListener$2$1", f = "OnOverViewFragment.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class LoadBseDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverViewFragment fragment;

    // Arity 2 matches the (scope, continuation) shape of Function2.
    public LoadBseDataTask(OverViewFragment overViewFragment, Continuation<? super LoadBseDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = overViewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same fragment and the new continuation,
        // as the coroutine machinery expects.
        return (Continuation) new LoadBseDataTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds the fresh instance for this call, then runs its body with Unit as the resumed
        // value.
        return ((LoadBseDataTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure; otherwise the fragment call runs
        // synchronously on the coroutine's dispatcher.
        ResultKt.throwOnFailure(obj);
        this.fragment.callGraphIntraDayDateApi();
        return Unit.INSTANCE;
    }
}
