/*
 * Fills the channel message list from the list of channels it receives. Every channel's messages
 * are appended, in list order, into one new list that replaces the adapter's items. The title
 * comes from the first channel, and the sheet's peek height is recomputed afterwards.
 */
package app.alert.ui;

import android.widget.TextView;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.channel.ChannelMessages;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelMessagesAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public ChannelMessagesAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {

        Iterator iterator;
        String titleText;
        ArrayList messages = new ArrayList();
        // A null list fails here. An empty list empties the adapter and leaves the title
        // unchanged.
        Intrinsics.checkNotNull((List) o);

        iterator = ((List) o).iterator();
        while (iterator.hasNext()) {
            ChannelMessages channelMessages = (ChannelMessages) iterator.next();
            messages.addAll(channelMessages.messages);
        }
        MapFragment mapFragment = this.fragment;
        ChannelMessageAdapter channelMessageAdapter = mapFragment.channelMessagesAdapter;
        channelMessageAdapter.items = messages;
        channelMessageAdapter.notifyDataSetChanged();
        ChannelMessages firstChannel = (ChannelMessages) CollectionsKt.firstOrNull((List) o);
        if (!(firstChannel == null)) {
            TextView title = mapFragment.getBinding().channelTitleText;
            if (title != null) {
                // One channel id gets a fixed title; every other channel shows its
                // defaultChannelName.
                if (firstChannel.channelId == 1223955273) {
                    titleText = "Повітряні Сили ЗС Telegram";
                } else {
                    titleText = firstChannel.defaultChannelName;
                }
                title.setText(titleText);
            }
        }
        // Runs after the adapter and the title are updated, whatever the list held.
        mapFragment.updatePeekHeight();
        return Unit.INSTANCE;
    }
}
