/*
 * Exposes a Theme and a ToggleFlags; SettingsImpl provides them from its constructor arguments.
 */
package app.config;

import app.theme.Theme;

public interface Settings {
    Theme getConfig();
    ToggleFlags getFlags();
}
