/*
 * Coroutine body that, once started, calls callGraphIntraDayDateApi on the held OverViewFragment
 * and finishes with Unit without ever suspending. invoke goes through create, so each launch runs
 * on a fresh instance bound to the same fragment.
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

@DebugMetadata(c = "com.dalrotra.sipcalc.fragment.OnOverViewFragment$eventClickListener$1$1", f = "OnOverViewFragment.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class GraphDateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverViewFragment fragment;

    public GraphDateCoroutine(OverViewFragment fragment, Continuation<? super GraphDateCoroutine> completion) {
        // Arity 2 matches Function2: the CoroutineScope receiver plus the continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GraphDateCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((GraphDateCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine is started with a failed result, so the fragment call runs
        // only on a successful start.
        ResultKt.throwOnFailure(result);
        fragment.callGraphIntraDayDateApi();
        return Unit.INSTANCE;
    }
}
