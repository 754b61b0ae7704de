/*
 * Immutable pair of a channel name and a visibility flag; the flag is read and written under the
 * JSON key "isVisible", not "visible".
 */
package app.alerts;

import com.google.gson.annotations.SerializedName;

public final class ChannelVisibility {
    @SerializedName("channel")
    private final String channel;
    @SerializedName("isVisible")
    private final boolean visible;

    public ChannelVisibility(String channel, boolean visible) {
        this.channel = channel;
        this.visible = visible;
    }

    public final String getChannel() {
        return channel;
    }

    public final boolean isVisible() {
        return visible;
    }
}
