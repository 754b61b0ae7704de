/*
 * Holds a channel message row's date and text views next to its LinearLayout root. inflate creates
 * the row from item_channel_message and hands it to bind. bind requires both views through
 * RequiredViews.find and passes them to the public constructor. The constructor also serves
 * callers that found the views themselves, and it checks nothing.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of item_channel_message: a channel message's time and text. The constructor is public, since
 * ChannelMessageAdapter looks the views up itself and builds the binding from them.
 */
public final class ItemChannelMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemChannelMessageDate;

    @NonNull
    public final TextView itemChannelMessageTextTv;

    /**
     * The date view comes before the text view. Both are TextViews, so swapping them compiles and
     * only shows each string in the other's place.
     */
    public ItemChannelMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemChannelMessageDate,
                                     @NonNull TextView itemChannelMessageTextTv) {
        this.rootView = rootView;
        this.itemChannelMessageDate = itemChannelMessageDate;
        this.itemChannelMessageTextTv = itemChannelMessageTextTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_channel_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelMessageBinding bind(@NonNull View rootView) {
        // A missing id throws a NullPointerException naming it, and a view of another class fails
        // this assignment with ClassCastException.
        TextView date = RequiredViews.find(rootView, R.id.itemChannelMessageDate);
        TextView text = RequiredViews.find(rootView, R.id.itemChannelMessageTextTv);
        return new ItemChannelMessageBinding((LinearLayout) rootView, date, text);
    }
}
