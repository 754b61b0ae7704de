/*
 * Handles a newly loaded list of alarm types, which replaces the alarm types adapter's items. In
 * portrait orientation only, the fragment also recomputes the peek height, sets the states map
 * drawable and starts a status update job in the view model's scope.
 */
package app.alert.ui;

import android.content.res.Configuration;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.alarm.viewmodel.AlarmStatusViewModel;
import app.alarm.viewmodel.StatusesUpdateJob;

public final class StatesLoadedAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public StatesLoadedAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        MapFragment mapFragment = this.fragment;
        AlarmTypeAdapter alarmTypeAdapter = mapFragment.alarmTypesAdapter;
        alarmTypeAdapter.items = (List) o;
        alarmTypeAdapter.notifyDataSetChanged();
        // In any other orientation only the adapter is updated.
        if (mapFragment.requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mapFragment.updatePeekHeight();
            mapFragment.getBinding().mapMapIv.setVectorDrawable(R.drawable.map_ukrainealarm_states);
            AlarmStatusViewModel vm = mapFragment.getViewModel();
            // A new job starts on each delivery, and viewModelScope cancels it when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatusesUpdateJob(vm).invoke(continuation));
        }
        return Unit.INSTANCE;
    }
}
