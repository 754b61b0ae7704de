/*
 * Shows past and ongoing alarms in a RecyclerView, one row per HistoryAlarm in the public items
 * list. onCreateViewHolder inflates the row layout and checks each required child view before
 * wrapping them in a generated binding. onBindViewHolder then fills the icon, type title and
 * colour, region name, a date line and a separate elapsed-time line from one item. isContinue
 * decides whether a row counts as ongoing, which selects active or inactive icons, the type colour
 * or the NONE colour, and the date format. Row ids are built from region id plus start time, so
 * the adapter can use stable ids.
 */
package app.alert.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.databinding.ItemAdvancedAlertHistoryBinding;

import app.alarm.AlarmType;
import app.alarm.HistoryAlarm;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import widget.ContextResources;
import widget.DurationFormatter;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AlarmHistoryAdapter extends RecyclerView.Adapter<AlarmHistoryAdapter.AlarmHistoryViewHolder> {

    /**
     * A null list is treated as empty by getItemCount and by both binding methods. This class
     * never calls a notify method, so whoever replaces the list must tell the adapter it changed.
     */
    public List<HistoryAlarm> items;

    public AlarmHistoryAdapter() {
        // Stable ids tell RecyclerView to match rows across updates by getItemId rather than by
        // position.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public AlarmHistoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_advanced_alert_history, parent, false);
        // missingId always holds the id being checked at that moment, so when a lookup fails the
        // exception below names the first view that was not found.
        int missingId = R.id.alarmDateDividerIv;
        if (ViewBindings.findChildViewById(view, R.id.alarmDateDividerIv) != null) {
            missingId = R.id.alarmDateTv;
            TextView dateView = ViewBindings.findChildViewById(view, R.id.alarmDateTv);
            if (dateView != null) {
                missingId = R.id.alarmDurationTv;
                TextView durationView = ViewBindings.findChildViewById(view, R.id.alarmDurationTv);
                if (durationView != null) {
                    missingId = R.id.alarmItemDividerIv;
                    if (ViewBindings.findChildViewById(view, R.id.alarmItemDividerIv) != null) {
                        missingId = R.id.alarmRegionNameTv;
                        TextView regionNameView = ViewBindings.findChildViewById(view, R.id.alarmRegionNameTv);
                        if (regionNameView != null) {
                            missingId = R.id.alarmTypeTv;
                            TextView typeView = ViewBindings.findChildViewById(view, R.id.alarmTypeTv);
                            if (typeView != null) {
                                missingId = R.id.iconIv;
                                ImageView iconView = ViewBindings.findChildViewById(view, R.id.iconIv);
                                if (iconView != null) {
                                    missingId = R.id.itemContainer;
                                    if (ViewBindings.findChildViewById(view, R.id.itemContainer) != null) {
                                        // The inflated root itself is passed to the binding as a
                                        // ConstraintLayout, so the row layout's root element must
                                        // be one or this cast throws.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        return new AlarmHistoryViewHolder(new ItemAdvancedAlertHistoryBinding(
                                                layout, dateView, durationView, regionNameView, typeView, iconView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every successful path returns early, so reaching this line means one of the checked ids
        // is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final AlarmHistoryViewHolder holder, final int position) {
        // Returning here leaves a recycled row showing whatever the previous item bound into it.
        if (items == null) return;
        var item = items.get(position);
        if (item == null) return;

        ItemAdvancedAlertHistoryBinding binding = holder.binding;

        Context context = binding.getRoot().getContext();
        // A null or false isContinue counts as finished; only Boolean true selects the active
        // icon. With no alarm type the icon is left untouched.
        Integer iconRes = null;
        AlarmType alarmType = item.alarmType;
        if (Intrinsics.areEqual(item.isContinue, true)) {
            iconRes = (alarmType != null) ? DateUtils.getAlarmTypeActiveIconRes(alarmType) : null;
        } else {
            iconRes = (alarmType != null) ? DateUtils.getAlarmTypeInactiveIconRes(alarmType) : null;
        }
        if (iconRes != null) {
            binding.iconIv.setImageResource(iconRes);
        }
        Integer nameRes = (alarmType != null) ? DateUtils.getAlarmTypeTitleRes(alarmType) : null;
        Integer colorRes = null;
        // A finished alarm always takes the NONE colour, whatever its own type. An ongoing alarm
        // with no type keeps its previous text colour, because colorRes stays null.
        if (Intrinsics.areEqual(item.isContinue, true)) {
            colorRes = (alarmType == null) ? null : DateUtils.getAlarmTypeColorRes(alarmType);
        } else {
            colorRes = DateUtils.getAlarmTypeColorRes(AlarmType.NONE);
        }
        // With no title resource the text is set to null, which clears the old title on a recycled
        // row.
        String name = (nameRes != null) ? context.getString(nameRes) : null;
        binding.alarmTypeTv.setText(name);
        if (colorRes != null) {
            binding.alarmTypeTv.setTextColor(context.getColor(colorRes));
        }
        binding.alarmRegionNameTv.setText(item.regionName);

        String date = null;
        // Throws at once if the root view has no context, before any string resource is read.
        Intrinsics.checkNotNull(context);
        // Ongoing alarms show only the formatted start date. Finished ones show the start date
        // plus the DurationFormatter text for the end and start dates.
        if (Intrinsics.areEqual(item.isContinue, true)) {
            String format = context.getString(R.string.history_alarm_continue_date_formatter);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            // Arrays.copyOf with the array's own length just yields an equal array, which becomes
            // the varargs for String.format.
            date = String.format(format, Arrays.copyOf(new Object[]{
                    (item.startDate != null) ? DateUtils.formatDate(item.startDate, context) : null
            }, 1));
        } else {
            Date endDate = item.endDate;
            Date startDate = item.startDate;
            String formattedDuration = DurationFormatter.format(endDate, startDate, new ContextResources(context));
            String format = context.getString(R.string.history_alarm_date_formatter);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            date = String.format(format, Arrays.copyOf(new Object[]{
                    (startDate != null) ? DateUtils.formatDate(startDate, context) : null, formattedDuration
            }, 2));
        }
        // String.format never returns null, so this check passes on both branches.
        Intrinsics.checkNotNullExpressionValue(date, "format(format, *args)");
        binding.alarmDateTv.setText(date);

        Date start = item.startDate;
        Date end = null;
        // Without a start date the duration text is cleared, so a recycled row shows no old
        // value. Ongoing alarms, and finished ones with no end date, are measured up to now.
        if (start != null) {
            if (Intrinsics.areEqual(item.isContinue, true)) {
                end = new Date();
            } else {
                end = (item.endDate != null) ? item.endDate : new Date();
            }
            // Example with days and hours: an alarm that started 30 hours ago gives elapsedDays 1
            // and elapsedHours 30 − 24 = 6.
            long elapsed = end.getTime() - start.getTime();
            long elapsedDays = TimeUnit.MILLISECONDS.toDays(elapsed);
            long elapsedHours = (int) TimeUnit.MILLISECONDS.toHours(elapsed) - (24*elapsedDays);
            long elapsedMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(elapsed) - (60*elapsedHours);
            String parsedDays = String.valueOf(elapsedDays);
            String parsedHours = String.valueOf(elapsedHours);
            String parsedMinutes = String.valueOf(elapsedMinutes);
            // Values below 10 go through addLeadingZero, and the branch below compares the results
            // against the two-character string "00".
            if (elapsedDays < 10) {
                parsedDays = DateUtils.addLeadingZero(context, parsedDays);
            }
            if (elapsedHours < 10) {
                parsedHours = DateUtils.addLeadingZero(context, parsedHours);
            }
            if (elapsedMinutes < 10) {
                parsedMinutes = DateUtils.addLeadingZero(context, parsedMinutes);
            }
            String duration;
            // Three formats are possible: minutes only when both days and hours pad to "00", days
            // and hours when days are non-zero, and hours and minutes otherwise. A 30-hour alarm
            // therefore uses the days format with "01" and "06" (if addLeadingZero pads to two
            // digits), and a 2-hour alarm uses the hours-and-minutes format.
            if (Intrinsics.areEqual(parsedDays, "00") && Intrinsics.areEqual(parsedHours, "00")) {
                String format = context.getString(R.string.duration_minutes_formatter);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                duration = String.format(format, Arrays.copyOf(new Object[]{parsedMinutes}, 1));
            } else if (!Intrinsics.areEqual(parsedDays, "00")) {
                String format = context.getString(R.string.duration_days_formatter);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                duration = String.format(format, Arrays.copyOf(new Object[]{parsedDays, parsedHours}, 2));
            } else {
                String format = context.getString(R.string.duration_formatter);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                duration = String.format(format, Arrays.copyOf(new Object[]{parsedHours, parsedMinutes}, 2));
            }
            Intrinsics.checkNotNullExpressionValue(duration, "format(format, *args)");
            binding.alarmDurationTv.setText(duration);
        } else {
            binding.alarmDurationTv.setText(null);
        }
    }

    public long getItemId(final int position) {
        // Example: regionId "12" with a start time of 1000 ms hashes the string "121000". A null
        // item or a null regionId adds the text "null", and a missing start date adds 0.
        HistoryAlarm historyAlarm = (items != null) ? items.get(position) : null;
        String identifier = (historyAlarm != null) ? historyAlarm.regionId : null;
        long time = (historyAlarm != null && historyAlarm.startDate != null) ? historyAlarm.startDate.getTime() : 0;
        // The string's int hashCode is widened to long, so two rows whose concatenated strings are
        // equal get the same id.
        return (identifier + time).hashCode();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * Holds the binding made in onCreateViewHolder, so bind calls reach the child views without
     * looking them up again.
     */
    public final class AlarmHistoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdvancedAlertHistoryBinding binding;
        public AlarmHistoryViewHolder(ItemAdvancedAlertHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
