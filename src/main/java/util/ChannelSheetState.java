package util;

/**
 * What the map screen keeps of the channel sheet between header taps: its last resting state
 * before a tap moved it to half expanded.
 */
public final class ChannelSheetState {
    /** The state (collapsed or expanded) the channel sheet left for half expanded; 0 before any such step. */
    public static int lastSheetState;

    private ChannelSheetState() {
    }
}
