/*
 * Carries no state; the int constructor discards its argument.
 */
package app.config;

public final class Marker {
    public Marker() {}

    public Marker(int value) {}
}
