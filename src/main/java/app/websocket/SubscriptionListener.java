/*
 * Handles socket subscription callbacks. Data on channel "mapApp" is parsed as region alert
 * statuses, enriched in place with district and parent-state ids, and saved to preferences. Data
 * on "tgUpdates" is parsed as channel messages and saved. Data on any other channel is ignored. A
 * successful subscribe emits AVAILABLE, while errors and unsubscribes emit UNAVAILABLE on the
 * shared availability flow. Stored JSON goes through each provider's own Gson and preferences,
 * written with apply, which does not block the caller.
 */
package app.websocket;

import android.util.Log;

import socketevent.SubscribeErrorEvent;

import com.google.gson.Gson;
import com.stfalcon.ukrainealarm.domain.models.region.CountryState;

import app.collections.CollectionSizes;

import connection.AvailabilityStatus;

import app.storage.AlarmProvider;
import app.storage.ChannelsProvider;
import app.storage.RegionsLoader;

import app.alerts.ActiveAlarm;
import app.alerts.AlarmResponse;
import app.alerts.HistoryAlarm;
import app.alerts.RegionsStatusesResponse;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import messages.ChannelResponse;

import region.RegionType;
import tree.TreeNode;

import socket.PublishEvent;
import app.socket.Subscription;
import socket.SubscriptionEventListener;

import kotlin.text.Charsets;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionListener extends SubscriptionEventListener {
    public final Gson gson;
    public final RegionsLoader regionsLoader;
    public final AlarmProvider storage;
    public final ChannelsProvider messageStorage;
    public final MutableSharedFlow<AvailabilityStatus> availabilityCallback;

    public SubscriptionListener(Gson gson, RegionsLoader regionsLoader, AlarmProvider alarmProvider, ChannelsProvider channelsProvider, MutableSharedFlow<AvailabilityStatus> callback) {
        this.gson = gson;
        this.regionsLoader = regionsLoader;
        this.storage = alarmProvider;
        this.messageStorage = channelsProvider;
        this.availabilityCallback = callback;
    }

    @Override
    public final void onData(Subscription subscription, PublishEvent event) {
        // An event with no data is ignored; otherwise the bytes are decoded as UTF-8 JSON.
        byte[] data = event.data;
        if (data != null) {
            String json = new String(data, Charsets.UTF_8);
            Log.d("Websocket-Subscription", "Data received: ".concat(json));
            // A null subscription gives a null channel name, which matches neither channel, so the
            // data is dropped.
            String channelName = subscription != null ? subscription.channelName : null;
            if (!Intrinsics.areEqual(channelName, "mapApp")) {
                if (Intrinsics.areEqual(channelName, "tgUpdates")) {
                    // The type token carries the generic List<? extends ChannelResponse> type,
                    // which a plain class literal cannot express to Gson.
                    Type type = new MessageListTypeToken().type;
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    Object parsed = this.gson.fromJson(json, type);
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    List<ChannelResponse> list = (List) parsed;
                    Log.d("Websocket-Subscription", list.toString());
                    ArrayList parsedMessages = new ArrayList(CollectionSizes.sizeOrDefault(list));
                    Iterator<ChannelResponse> responseIterator = list.iterator();
                    while (responseIterator.hasNext()) {
                        parsedMessages.add(ChannelResponse.ChannelResponseParser.parse(responseIterator.next()));
                    }
                    Log.d("Websocket-Subscription", parsedMessages.toString());
                    ChannelsProvider channelsProvider = this.messageStorage;
                    // Each update replaces the whole "channels_messages" entry with the newly
                    // parsed list, rather than appending to it.
                    channelsProvider.preferences.edit().putString("channels_messages", channelsProvider.gson.toJson(parsedMessages)).apply();
                    return;
                }
                return;
            }
            RegionsStatusesResponse regionsStatusesResponse = this.gson.fromJson(json, RegionsStatusesResponse.class);
            Log.d("Websocket-Subscription", regionsStatusesResponse.toString());
            Iterable<AlarmResponse> alerts = regionsStatusesResponse.getAlerts();
            RegionsLoader regionsLoader = this.regionsLoader;
            // States are loaded once per message and reused to find the state and district for
            // every community alert.
            List<CountryState> states = regionsLoader.loadStates();
            if (alerts != null) {
                ArrayList alertResults = new ArrayList(CollectionSizes.sizeOrDefault(alerts));
                Iterator alertIterator = alerts.iterator();
                while (alertIterator.hasNext()) {
                    AlarmResponse alarmResponse = (AlarmResponse) alertIterator.next();
                    RegionType.Companion companion = RegionType.companion;
                    String regionType = alarmResponse.getRegionType();
                    companion.getClass();
                    // Only community-level alerts are enriched. Other alerts are stored as parsed,
                    // except a district alert that may receive a community's active alarms below.
                    if (RegionType.Companion.fromString(regionType) == RegionType.COMMUNITY) {
                        // A community id not found among the loaded regions leaves that alert
                        // unchanged.
                        TreeNode region = regionsLoader.findRegion(alarmResponse.getRegionId());
                        if (region != null) {
                            TreeNode state = AppUtils.findStateByChild(states, region);
                            TreeNode district = AppUtils.findDistrictByChild(states, state, region);
                            Iterable<ActiveAlarm> activeAlarms = alarmResponse.getActiveAlarms();
                            if (activeAlarms != null) {
                                ArrayList alarmResults = new ArrayList(CollectionSizes.sizeOrDefault(activeAlarms));
                                // Each active alarm whose own region is found gets the district
                                // containing that region and the community's state as its parent
                                // ids.
                                for (ActiveAlarm activeAlarm : activeAlarms) {
                                    RegionType.Companion alarmCompanion = RegionType.companion;
                                    String alarmRegionType = alarmResponse.getRegionType();
                                    alarmCompanion.getClass();
                                    if (RegionType.Companion.fromString(alarmRegionType) == RegionType.COMMUNITY) {
                                        TreeNode alarmRegion = regionsLoader.findRegion(activeAlarm.getRegionId());
                                        if (alarmRegion != null) {
                                            activeAlarm.setDistrictId(AppUtils.findDistrictByChild(states, state, alarmRegion).id());
                                            activeAlarm.setParentRegionId(state.id());
                                        }
                                    }
                                    alarmResults.add(Unit.INSTANCE);
                                }
                            }
                            // the alert of the enclosing district takes over this community's active alarms
                            Iterator districtIterator = alerts.iterator();
                            AlarmResponse districtAlert;
                            while (true) {
                                if (!districtIterator.hasNext()) {
                                    districtAlert = null;
                                    break;
                                }
                                districtAlert = (AlarmResponse) districtIterator.next();
                                if (districtAlert.getRegionId() == district.id()) {
                                    break;
                                }
                            }
                            if (districtAlert != null) {
                                districtAlert.setActiveAlarms(alarmResponse.getActiveAlarms());
                            }
                            // The community alert itself is tagged with its district and state ids
                            // after its alarms have been passed up.
                            alarmResponse.setDistrictId(district.id());
                            alarmResponse.setParentRegionId(state.id());
                        }
                    }
                    alertResults.add(Unit.INSTANCE);
                }
            }
            AlarmProvider alarmProvider = this.storage;
            // Saved only after all alerts were mutated, so the stored statuses include the
            // district and parent ids set above.
            alarmProvider.preferences.edit().putString("region_statuses", alarmProvider.gson.toJson(regionsStatusesResponse)).apply();
            List<HistoryAlarm> statesHistory = regionsStatusesResponse.getStatesHistory();
            // History is written only when present; a response without it leaves the previously
            // stored history in place.
            if (statesHistory != null) {
                alarmProvider.preferences.edit().putString("history_alarms", alarmProvider.gson.toJson(statesHistory)).apply();
            }
        }
    }

    @Override
    public final void onError(SubscribeErrorEvent subscriptionError) {
        Log.e("Websocket-Subscription", "Subscription error: " + subscriptionError.message);
        // tryEmit does not suspend, so it can run directly from the socket callback.
        this.availabilityCallback.tryEmit(AvailabilityStatus.UNAVAILABLE);
    }

    @Override
    public final void onSubscribed(Subscription subscription) {
        Log.d("Websocket-Subscription", "Subscribed on chanel: " + (subscription != null ? subscription.channelName : null));
        this.availabilityCallback.tryEmit(AvailabilityStatus.AVAILABLE);
    }

    @Override
    public final void onUnsubscribed(Subscription subscription) {
        Log.d("Websocket-Subscription", "Unsubscribed from chanel: " + (subscription != null ? subscription.channelName : null));
        this.availabilityCallback.tryEmit(AvailabilityStatus.UNAVAILABLE);
    }
}
