package app.alerts;

import t5.b_2;

/**
 * Immutable; with no equals of its own, two instances with equal fields still compare unequal.
 */
public final class ChannelVisibility {
    @b_2("channel")
    private final String channel;
    @b_2("isVisible")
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
