/*
 * Reacts to changes of the "channels_messages" preference by reloading messages from its
 * ChannelsProvider and publishing them on its messagesFlow; a null result is skipped.
 */
package app.storage;

import app.channel.ChannelMessages;

import android.content.SharedPreferences;

import java.util.List;

public final class ChannelMessagesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ChannelsProvider owner;

    public ChannelMessagesListener(ChannelsProvider channelsProvider) {
        this.owner = channelsProvider;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ChannelsProvider channelsProvider = this.owner;
        // Other keys in the same preferences file are ignored here, including
        // "channels_visibility", which PreferenceChangeDispatcher handles.
        if ("channels_messages".equals(key)) {
            List<ChannelMessages> messages = channelsProvider.loadMessages();
            if (messages != null) {
                channelsProvider.messagesFlow.publish(messages);
            }
        }
    }
}
