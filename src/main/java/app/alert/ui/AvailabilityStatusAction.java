/*
 * Starts or stops the view model's once-a-minute date tick as each availability status arrives.
 * The status with ordinal 0 stamps the current time and schedules dateTickTask on dateTickHandler
 * for the next whole minute. The status with ordinal 1 cancels it, and a null status or any other
 * value changes nothing.
 */
package app.alert.ui;

import android.os.Handler;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import connection.AvailabilityStatus;
import app.alarm.viewmodel.AlarmStatusViewModel;

public final class AvailabilityStatusAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public AvailabilityStatusAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        AvailabilityStatus availabilityStatus = (AvailabilityStatus) o;
        // Null maps to -1, and ordinals with no mapping entry map to 0, so neither reaches a
        // branch.
        int branch = availabilityStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[availabilityStatus.ordinal()];
        if (branch == 1) {
            MapFragment mapFragment = this.fragment;
            AlarmStatusViewModel viewModel = mapFragment.getViewModel();
            viewModel.currentTime.setValue(new Date());
            Calendar now = Calendar.getInstance();
            Calendar nextMinute = Calendar.getInstance();
            // Adding one to MINUTE rolls over into the next hour because a Calendar is lenient by
            // default. Seconds are zeroed but milliseconds are kept, so at 10:15:42.300 the target
            // is 10:16:00.300 and the delay is 18,000 ms.
            nextMinute.set(Calendar.MINUTE, nextMinute.get(Calendar.MINUTE) + 1);
            nextMinute.set(Calendar.SECOND, 0);
            Handler handler = viewModel.dateTickHandler;
            // One tick loop at a time: a status delivered again (a new view, a reconnect) replaces it.
            handler.removeCallbacks(viewModel.dateTickTask);
            handler.postDelayed(viewModel.dateTickTask, nextMinute.getTimeInMillis() - now.getTimeInMillis());
        } else if (branch == 2) {
            MapFragment mapFragment = this.fragment;
            AlarmStatusViewModel viewModel = mapFragment.getViewModel();
            viewModel.dateTickHandler.removeCallbacks(viewModel.dateTickTask);
        }
        return Unit.INSTANCE;
    }

    // Maps status ordinals to the branches above
    public static final class WhenMappings {
        /**
         * Entries beyond ordinal 1 stay 0 and match neither branch.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[AvailabilityStatus.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
