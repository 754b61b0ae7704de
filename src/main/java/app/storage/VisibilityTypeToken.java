/*
 * Captures the generic type Set<? extends ChannelVisibility> for Gson deserialization in
 * loadVisibility.
 */
package app.storage;

import app.alerts.ChannelVisibility;
import app.json.JsonType;

import java.util.Set;

public final class VisibilityTypeToken extends JsonType<Set<? extends ChannelVisibility>> {
}
