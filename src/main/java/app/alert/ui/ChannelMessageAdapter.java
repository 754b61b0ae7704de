/*
 * Shows chat messages in a RecyclerView, each row holding the message text and its time of day.
 * onCreateViewHolder inflates the row, checks the date and text views and wraps them in a binding.
 * onBindViewHolder copies the text and formats the message date as hours and minutes. Stable ids
 * come from each message's hashCode, so ids follow however ChatMessage defines equality.
 */
package app.alert.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.databinding.ItemChannelMessageBinding;

import app.channel.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class ChannelMessageAdapter extends RecyclerView.Adapter<ChannelMessageAdapter.ChannelMessageViewHolder> {

    public List<ChatMessage> items;

    public ChannelMessageAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ChannelMessageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_channel_message, parent, false);
        // Holds the id under test at each step, so the exception below names the first child that
        // was not found.
        int missingId = R.id.itemChannelMessageDate;
        TextView dateView = ViewBindings.findChildViewById(view, R.id.itemChannelMessageDate);
        if (dateView != null) {
            missingId = R.id.itemChannelMessageTextTv;
            TextView textView = ViewBindings.findChildViewById(view, R.id.itemChannelMessageTextTv);
            if (textView != null) {
                // The row root must be a LinearLayout, because it is cast and handed to the
                // binding as one.
                LinearLayout layout = (LinearLayout) view;
                return new ChannelMessageViewHolder(new ItemChannelMessageBinding(layout, dateView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelMessageViewHolder holder, final int position) {
        if (items == null) return;
        var item = items.get(position);
        // Null list or null item returns without binding, leaving the recycled row's old text and
        // time on screen.
        if (item == null) return;

        ItemChannelMessageBinding binding = holder.binding;
        binding.itemChannelMessageTextTv.setText(item.text);
        // "HH:mm" is a 24-hour clock with two-digit fields, so 9:05 pm prints as 21:05. The
        // Ukrainian locale is applied and the device's default time zone is used. A new formatter
        // is created on each bind.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", new Locale("uk"));
        String formattedDate = formatter.format(item.date);
        binding.itemChannelMessageDate.setText(formattedDate);
    }

    public long getItemId(final int position) {
        // Falls back to the position when there is no list or no item there. Otherwise the id is
        // the item's hashCode, which is an int widened to long.
        return (items == null) ? position : (items.get(position) == null) ? position : items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public final class ChannelMessageViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ItemChannelMessageBinding binding;
        public ChannelMessageViewHolder(ItemChannelMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
