/*
 * Keeps channel messages and channel visibility as JSON in the private "chats_provider"
 * preferences. Messages are only read here. Visibility is read by loadVisibility, which falls back
 * to every name in ChannelType.defaultNames as visible, and written by saveVisibility, which maps
 * channel objects back to stored names. Each value has an event flow that a paired listener
 * refreshes when its key changes.
 */
package app.storage;

import app.alerts.ChannelVisibility;
import app.channel.ChannelMessages;
import app.channel.ChannelSelection;
import app.channel.ChannelType;
import app.collections.CollectionSizes;
import kotlin.collections.CollectionsKt;
import app.events.EventFlow;
import app.events.factory.EventFlows;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.NoWhenBranchMatchedException;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ChannelsProvider {
    public final Gson gson;
    public final SharedPreferences preferences;
    public final EventFlow<List<ChannelMessages>> messagesFlow;

    public final ChannelMessagesListener messagesListener;

    public final EventFlow<Set<ChannelSelection>> visibilityFlow;

    public final PreferenceChangeDispatcher visibilityListener;

    public ChannelsProvider(Gson gson, Context context) {
        this.gson = gson;
        this.preferences = context.getSharedPreferences("chats_provider", Context.MODE_PRIVATE);
        this.messagesFlow = EventFlows.create(0, 6);
        this.messagesListener = new ChannelMessagesListener(this);
        this.visibilityFlow = EventFlows.create(0, 6);
        this.visibilityListener = new PreferenceChangeDispatcher(1, this);
    }

    public final List<ChannelMessages> loadMessages() {
        Type type = new MessagesTypeToken().type;
        // The result may be null, for example with nothing stored; ChannelMessagesListener checks
        // for that.
        return (List) this.gson.fromJson(this.preferences.getString("channels_messages", ""), type);
    }

    public final Set<ChannelSelection> loadVisibility() {
        Type type = new VisibilityTypeToken().type;
        Set<ChannelVisibility> stored = (Set) new Gson().fromJson(this.preferences.getString("channels_visibility", ""), type);
        // When no set is stored, a fresh empty set is used, and the next step fills it with
        // defaults.
        if (stored == null) {
            stored = new LinkedHashSet();
        }
        // An empty stored set is treated like a missing one: every default channel name is added
        // as visible.
        if (stored.isEmpty()) {
            for (String name : ChannelType.defaultNames) {
                stored.add(new ChannelVisibility(name, true));
            }
        }
        ArrayList selections = new ArrayList(CollectionSizes.sizeOrDefault(stored));
        for (ChannelVisibility channelVisibility : stored) {
            // Only the name "AirForces" maps to a channel; any other stored name becomes a
            // selection with a null channel. For example, a stored AirForces entry with visible
            // false yields a selection of AirForcesType.instance with selected false.
            ChannelType.AirForcesType channel = Objects.equals(channelVisibility.getChannel(), "AirForces")
                    ? ChannelType.AirForcesType.instance
                    : null;
            selections.add(new ChannelSelection(channel, channelVisibility.isVisible()));
        }
        return CollectionsKt.toSet(selections);
    }

    public final void saveVisibility(@NonNull Set<ChannelSelection> selection) {
        ArrayList visibilities = new ArrayList(CollectionSizes.sizeOrDefault(selection));
        for (ChannelSelection channelSelection : selection) {
            ChannelVisibility channelVisibility = null;
            // A null selection entry is kept as a null element in the saved set.
            if (channelSelection != null) {
                String name = null;
                ChannelType channel = channelSelection.channel;
                if (Objects.equals(channel, ChannelType.AirForcesType.instance)) {
                    name = "AirForces";
                } else if (channel != null) {
                    // A channel type other than AirForces has no stored name, so saving fails with
                    // NoWhenBranchMatchedException; a null channel is saved with a null name.
                    throw new NoWhenBranchMatchedException();
                }
                channelVisibility = new ChannelVisibility(name, channelSelection.selected);
            }
            visibilities.add(channelVisibility);
        }
        // apply commits in memory at once and writes to disk asynchronously; the change also
        // reaches registered listeners such as visibilityListener.
        this.preferences.edit().putString("channels_visibility", this.gson.toJson(CollectionsKt.toSet(visibilities))).apply();
    }
}
