package fragment;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.model.Match;

import continuation.Resumable;

import core.NoValue;
import core.Results;

import coroutines.TaskScope;

import databinding.FragmentTvBinding;

import functions.BinaryFunction;

import java.util.ArrayList;

import suspension.SuspendBlock;
import suspension.SuspendMetadata;

@SuspendMetadata(c = "com.dalsaro.mytv.fragment.TVFragment$onViewCreated$3$1", f = "TVFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadChannelsContinuation extends SuspendBlock implements BinaryFunction {
    public final TvFragment fragment;

    public LoadChannelsContinuation(TvFragment tvFragment, Resumable<? super LoadChannelsContinuation> continuation) {
        super(continuation);
        this.fragment = tvFragment;
    }

    @Override
    public final Resumable<NoValue> create(Object value, Resumable<?> completion) {
        // Each run gets a fresh instance bound to the same fragment and the given completion.
        return (Resumable<NoValue>) (Resumable) new LoadChannelsContinuation(fragment, (Resumable) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure before touching the views.
        Results.throwOnFailure(result);
        TvFragment tvFragment = fragment;
        ArrayList<Match> matches = MainActivity.matches;
        // Hands the adapter a copy so later changes to the shared list do not alter what it holds.
        tvFragment.channelAdapter.m(new ArrayList<>(MainActivity.channels));
        FragmentTvBinding binding = tvFragment.binding;
        binding.refreshLayout.setRefreshing(false);
        return NoValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts the body at once with an empty value; it has no suspension points, so it
        // completes in this call.
        return ((LoadChannelsContinuation) (Object) create((TaskScope) value, (Resumable) completion)).invokeSuspend(NoValue.INSTANCE);
    }
}
