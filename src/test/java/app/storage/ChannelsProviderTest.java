/*
 * Checks ChannelsProvider's two stores, cached channel messages and per-channel visibility. Both
 * live in SharedPreferences, and both are pushed to flow collectors when the stored value changes.
 * Messages are written as raw Gson JSON under their key, and visibility goes through
 * saveVisibility. Each case checks both the collector and the matching load call.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import app.channel.ChannelMessages;
import app.channel.ChannelSelection;
import app.channel.ChannelType;
import app.channel.ChatMessage;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelsProviderTest {
    private final Gson gson = new Gson();
    private final ChannelsProvider provider = new ChannelsProvider(gson, RuntimeEnvironment.getApplication());

    /**
     * Turns the selections into a map from channel to selected, so sets compare by value. toMap
     * throws if one channel appears twice.
     */
    private static Map<ChannelType, Boolean> shown(Set<ChannelSelection> selections) {
        return selections.stream().collect(Collectors.toMap(s -> s.channel, s -> s.selected));
    }

    @Test
    public void storedMessagesLoadAndReachAWaitingCollector() {
        // The Date is built from fixed epoch millis, so the Gson round trip is checked on one
        // exact instant.
        List<ChannelMessages> messages = Collections.singletonList(new ChannelMessages("Air Force", 7,
                Collections.singletonList(new ChatMessage("Alert", new Date(1_700_000_000_000L)))));
        provider.preferences.registerOnSharedPreferenceChangeListener(provider.messagesListener);
        Collected<List<ChannelMessages>> collected = new Collected<>(provider.messagesFlow);

        // As the channel repository caches what it fetched.
        provider.preferences.edit().putString("channels_messages", gson.toJson(messages)).commit();

        // The collector receives one value, the written list, which is why the expected list is
        // wrapped once more.
        assertEquals(Collections.singletonList(messages), collected.values);
        assertEquals(messages, provider.loadMessages());
        collected.stop();
    }

    @Test
    public void savedVisibilityLoadsAndReachesAWaitingCollector() {
        // Nothing saved yet: the default channel is shown.
        assertEquals(Collections.singletonMap(ChannelType.AirForcesType.instance, true), shown(provider.loadVisibility()));
        provider.preferences.registerOnSharedPreferenceChangeListener(provider.visibilityListener);
        Collected<Set<ChannelSelection>> collected = new Collected<>(provider.visibilityFlow);

        // Saving through the provider, not the editor, must also reach the waiting collector.
        provider.saveVisibility(Collections.singleton(new ChannelSelection(ChannelType.AirForcesType.instance, false)));

        Map<ChannelType, Boolean> hidden = Collections.singletonMap(ChannelType.AirForcesType.instance, false);
        // One save gives exactly one emission, with AirForces now hidden.
        assertEquals(1, collected.values.size());
        assertEquals(hidden, shown(collected.values.get(0)));
        assertEquals(hidden, shown(provider.loadVisibility()));
        collected.stop();
    }
}
