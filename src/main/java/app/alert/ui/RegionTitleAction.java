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

public final class RegionTitleAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public RegionTitleAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {

        Iterator it2;
        String str;
        ArrayList messages = new ArrayList();
        // The input must be a non-null list of ChannelMessages. Their messages are concatenated in
        // list order.
        Intrinsics.checkNotNull((List) o);

        it2 = ((List) o).iterator();
        while (it2.hasNext()) {
            ChannelMessages messagesCh = (ChannelMessages) it2.next();
            messages.addAll(messagesCh.messages);
        }
        MapFragment mapFragment = this.fragment;
        ChannelMessageAdapter channelMessageAdapter = mapFragment.channelMessagesAdapter;
        channelMessageAdapter.items = messages;
        channelMessageAdapter.notifyDataSetChanged();
        ChannelMessages fv = (ChannelMessages) CollectionsKt.firstOrNull((List) o);
        // The title is left unchanged when no ChannelMessages comes back or the binding has no
        // title view.
        if (!(fv == null)) {
            TextView title = mapFragment.getBinding().regionTitleText;
            if (title != null) {
                // One fixed channel id gets a fixed title in place of its defaultChannelName.
                if (fv.channelId == 1223955273) {
                    str = "Повітряні Сили ЗС Telegram";
                } else {
                    str = fv.defaultChannelName;
                }
                title.setText(str);
            }
        }
        // Recomputed even when the title is unchanged, because the adapter content changed.
        mapFragment.updatePeekHeight();
        return Unit.INSTANCE;
    }
}
