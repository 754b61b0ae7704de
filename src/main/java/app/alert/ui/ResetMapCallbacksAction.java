/*
 * Runs as a no-argument Kotlin function that ends a loading phase on a MapFragment's view model.
 * It sets loading to false, invokes each queued callback in list order, and then empties the
 * queue. Because the list is cleared only after the loop, each callback queued before this call
 * runs exactly once.
 */
package app.alert.ui;

import viewmodel.BaseViewModel;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ResetMapCallbacksAction extends Lambda<Unit> implements Function0<Unit> {
    public final MapFragment fragment;

    public ResetMapCallbacksAction(MapFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        BaseViewModel viewModel = this.fragment.getViewModel();
        viewModel.loading.setValue(false);
        // The cast assumes pendingCallbacks is an ArrayList. If it is not, this line throws
        // ClassCastException.
        Iterable<Function0> callbacks = (ArrayList) viewModel.pendingCallbacks;
        for (Function0 callback : callbacks) {
            callback.invoke();
        }
        // Clearing after the loop stops the same callbacks from running again on the next
        // invocation.
        viewModel.pendingCallbacks.clear();
        return Unit.INSTANCE;
    }
}
