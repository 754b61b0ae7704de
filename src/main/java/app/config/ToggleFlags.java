/*
 * Immutable pair of booleans, enabled and visible, fixed at construction.
 */
package app.config;

public final class ToggleFlags {
    public final boolean enabled;
    public final boolean visible;

    public ToggleFlags(boolean isEnabled, boolean isVisible) {
        this.enabled = isEnabled;
        this.visible = isVisible;
    }
}
