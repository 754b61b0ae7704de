/*
 * Immutable Settings holding a Theme and ToggleFlags, plus a timestamp and a Marker.
 */
package app.config;

import app.theme.Theme;

public final class SettingsImpl implements Settings {
    /**
     * timestamp and marker are not part of the Settings interface, so they are reachable only
     * through this concrete type.
     */
    public final long timestamp;
    public final Marker marker;
    public final Theme config;
    public final ToggleFlags flags;

    public SettingsImpl(long stamp, Marker mark, Theme cfg, ToggleFlags toggle) {
        this.timestamp = stamp;
        this.marker = mark;
        this.config = cfg;
        this.flags = toggle;
    }

    @Override
    public final Theme getConfig() {
        return config;
    }

    @Override
    public final ToggleFlags getFlags() {
        return flags;
    }
}
