/*
 * Coroutine body that pushes a fresh copy of MainActivity.channels into TvFragment's channel
 * adapter and stops the refresh spinner; ChannelEventListener launches it on the main dispatcher
 * for each channel event.
 */
package fragment;

import com.dalsaro.mytv.activity.MainActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dalsaro.mytv.fragment.TVFragment$onViewCreated$3$1", f = "TVFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadChannelsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvFragment fragment;

    public LoadChannelsContinuation(TvFragment tvFragment, Continuation<? super LoadChannelsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = tvFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new LoadChannelsContinuation(fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        // The adapter gets a new ArrayList, separate from the shared list, so later changes to
        // MainActivity.channels reach it only through another submit.
        fragment.channelAdapter.submitList(new ArrayList<>(MainActivity.channels));
        fragment.binding.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadChannelsContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
