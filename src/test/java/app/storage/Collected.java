package app.storage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Collects a flow on the calling thread from now on, as a screen collecting a store's flow. */
final class Collected<T> {
    final List<T> values = new ArrayList<>();
    private final Job job;

    Collected(Flow<T> flow) {
        job = FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            values.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    }

    void stop() {
        job.cancel(null);
    }
}
