/*
 * Lists alarm types in a RecyclerView: each row shows the type's title and a small coloured shape.
 * onCreateViewHolder inflates the row layout, checks the two child views and wraps them in a
 * binding. onBindViewHolder takes the title resource from DateUtils and picks the shape drawable
 * from the enum constant's ordinal. Ids come from the items' hash codes, so stable ids stay fixed
 * for the same constant.
 */
package app.alert.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.databinding.ItemAlarmTypeBinding;

import app.alarm.AlarmType;
import app.util.DateUtils;

import java.util.List;

public final class AlarmTypeAdapter extends RecyclerView.Adapter<AlarmTypeAdapter.AlarmTypeViewHolder> {

    /**
     * May be null, which shows an empty list. It is replaced from outside and is never copied
     * here.
     */
    public List<? extends AlarmType> items;

    public AlarmTypeAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public AlarmTypeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_alarm_type, parent, false);
        // Tracks the id currently being looked up, so the exception message names the first child
        // that is missing.
        int missingId = R.id.itemAlarmTypeColorIv;
        ImageView colorView = ViewBindings.findChildViewById(view, R.id.itemAlarmTypeColorIv);
        if (colorView != null) {
            missingId = R.id.itemAlarmTypeNameTv;
            TextView nameView = ViewBindings.findChildViewById(view, R.id.itemAlarmTypeNameTv);
            if (nameView != null) {
                // The inflated root is used directly as the binding's root and must be a
                // LinearLayout for this cast to succeed.
                LinearLayout layout = (LinearLayout) view;
                return new AlarmTypeViewHolder(new ItemAlarmTypeBinding(layout, colorView, nameView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final AlarmTypeViewHolder holder, final int position) {
        if (items == null) return;
        var item = items.get(position);
        // A null item skips binding entirely, so the recycled row keeps its previous title and
        // shape.
        if (item == null) return;

        ItemAlarmTypeBinding binding = holder.binding;

        Context context = binding.getRoot().getContext();
        Integer nameRes = DateUtils.getAlarmTypeTitleRes(item);
        // Without a title resource the old text stays, because setText is only called when a
        // resource exists.
        if (nameRes != null) {
            binding.itemAlarmTypeNameTv.setText(context.getString(nameRes));
        }

        // Colour shape follows the declaration order of the alarm types
        int backgroundRes;
        // Ordinals 0 to 5 each map to their own shape; any later constant falls back to the "none"
        // shape. Reordering or inserting constants in AlarmType changes which shape each type
        // gets.
        switch (item.ordinal()) {
            case 0:
                backgroundRes = R.drawable.shape_alert_artillery_corners_3;
                break;
            case 1:
                backgroundRes = R.drawable.shape_alert_air_corners_3;
                break;
            case 2:
                backgroundRes = R.drawable.shape_alert_chemical_corners_3;
                break;
            case 3:
                backgroundRes = R.drawable.shape_alert_nuclear_corners_3;
                break;
            case 4:
                backgroundRes = R.drawable.shape_alert_urban_fights_corners_3;
                break;
            case 5:
                backgroundRes = R.drawable.shape_alert_several_alarms_corners_3;
                break;

            default:
                backgroundRes = R.drawable.shape_alert_none_corners_3;
                break;
        }
        binding.itemAlarmTypeColorIv.setBackgroundResource(backgroundRes);
    }

    @Override
    public long getItemId(final int position) {
        // Enum constants are singletons, so each type keeps the same hash code for the whole
        // process. Positions are used as ids only when the list or the item is null.
        return (items == null) ? position : (items.get(position) == null) ? position : items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public final class AlarmTypeViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemAlarmTypeBinding binding;

        public AlarmTypeViewHolder(ItemAlarmTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
