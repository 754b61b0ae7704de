package app.analytics;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The internal event names that the analytics connector never forwards.
 */
public final class EventNames {
    public static HashSet<String> excluded = new HashSet<>(Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac",
            "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));

    private EventNames() {
    }
}
