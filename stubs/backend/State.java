/*
 * Stub backend (stand-in for the app's REST server, which cannot be had here): its state in memory and every answer
 * computed from it. The state starts from a JSON file (see stubs/backend/state.json and the README's "Stubs") and
 * changes through Backend's admin calls.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;

final class State {
    /** A region, district or community: its name, its kind ("REGION", "DISTRICT", "COMMUNITY") and its parent's id. */
    static final class Region {
        String name;
        String type;
        int parent;
    }

    /** An alarm of one type in one region; a running one has no end. */
    static final class Alarm {
        int regionId;
        String type;
        String start;
        String end;
    }

    static final class Message {
        String text;
        String date;
    }

    static final class Channel {
        int id;
        String name;
        List<Message> messages = new ArrayList<>();
    }

    /** The push topic the app registers its token for. */
    static final String TOPIC = "UPDATE_DATA";

    long lastUpdate;
    Map<Integer, Region> regions = new LinkedHashMap<>();
    List<Alarm> alarms = new ArrayList<>();
    List<Alarm> endedAlarms = new ArrayList<>();
    JsonObject mapNotifications = new JsonObject();
    List<JsonObject> migAlerts = new ArrayList<>();
    List<Channel> channels = new ArrayList<>();
    Map<String, Set<String>> topics = new LinkedHashMap<>();
    transient Set<String> socketTokens = new LinkedHashSet<>();

    static State read(String json) {
        State state = new Gson().fromJson(json, State.class);
        state.socketTokens = new LinkedHashSet<>();
        if (state.lastUpdate == 0) state.lastUpdate = System.currentTimeMillis();
        for (Channel channel : state.channels) {
            channel.messages.sort(Comparator.comparingLong((Message message) -> millis(message.date)).reversed());
        }
        return state;
    }

    /** Dates as the app reads them ("yyyy-MM-dd'T'HH:mm:ssZZZZZ"), in UTC. */
    static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static String now() {
        return format(new Date());
    }

    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date);
        }
    }

    /** Marks a change: lastUpdate moves on, strictly. */
    void changed() {
        lastUpdate = Math.max(System.currentTimeMillis(), lastUpdate + 1);
    }

    Region region(int id) {
        Region region = regions.get(id);
        if (region == null) throw new NoSuchElementException("unknown region: " + id);
        return region;
    }

    /** The district (itself for a district) and the state that a region is in, as [district, state]; 0 for none. */
    private int[] parents(int id) {
        Region region = region(id);
        if ("REGION".equals(region.type)) return new int[] {0, 0};
        if ("DISTRICT".equals(region.type)) return new int[] {id, region.parent};
        return new int[] {region.parent, regions.containsKey(region.parent) ? region(region.parent).parent : 0};
    }

    /**
     * Every running alarm grouped by region, with the map notifications, the MiG alerts and the states' history; when
     * nothing has changed since a non-zero lastUpdate, only lastUpdate (the app then keeps what it has).
     */
    Map<String, Object> statuses(long since) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("lastUpdate", lastUpdate);
        if (since != 0 && since >= lastUpdate) return answer;
        Map<Integer, Map<String, Object>> byRegion = new LinkedHashMap<>();
        for (Alarm alarm : alarms) {
            Region region = region(alarm.regionId);
            int[] parents = parents(alarm.regionId);
            Map<String, Object> status = byRegion.computeIfAbsent(alarm.regionId, id -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("regionId", id);
                s.put("districtId", parents[0]);
                s.put("parentRegionId", parents[1]);
                s.put("regionType", region.type);
                s.put("regionName", region.name);
                s.put("lastUpdate", alarm.start);
                s.put("activeAlerts", new ArrayList<>());
                return s;
            });
            if (millis(alarm.start) > millis((String) status.get("lastUpdate"))) status.put("lastUpdate", alarm.start);
            Map<String, Object> active = new LinkedHashMap<>();
            active.put("regionId", alarm.regionId);
            active.put("districtId", parents[0]);
            active.put("parentRegionId", parents[1]);
            active.put("regionType", region.type);
            active.put("type", alarm.type);
            active.put("lastUpdate", alarm.start);
            ((List<Object>) status.get("activeAlerts")).add(active);
        }
        answer.put("alerts", new ArrayList<>(byRegion.values()));
        List<Map<String, Object>> statesHistory = new ArrayList<>();
        for (Map<String, Object> entry : history()) {
            if ("REGION".equals(region(Integer.parseInt((String) entry.get("RegionId"))).type)) statesHistory.add(entry);
        }
        answer.put("statesHistory", statesHistory);
        answer.put("mapNotifications", mapNotifications);
        answer.put("migAlerts", migAlerts);
        return answer;
    }

    /** Running and ended alarms, newest start first; a running one has no end date and goes on. */
    List<Map<String, Object>> history() {
        List<Alarm> all = new ArrayList<>(alarms);
        all.addAll(endedAlarms);
        all.sort(Comparator.comparingLong((Alarm alarm) -> millis(alarm.start)).reversed());
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Alarm alarm : all) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("RegionId", String.valueOf(alarm.regionId));
            entry.put("RegionName", region(alarm.regionId).name);
            entry.put("AlertType", alarm.type);
            entry.put("StartDate", alarm.start);
            entry.put("EndDate", alarm.end);
            entry.put("IsContinue", alarm.end == null);
            answer.add(entry);
        }
        return answer;
    }

    /** The history of one region and of the districts and communities in it. */
    List<Map<String, Object>> history(int regionId) {
        region(regionId);
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> entry : history()) {
            int id = Integer.parseInt((String) entry.get("RegionId"));
            int[] parents = parents(id);
            if (id == regionId || parents[0] == regionId || parents[1] == regionId) answer.add(entry);
        }
        return answer;
    }

    String newSocketToken() {
        String token = "stub-token-" + (socketTokens.size() + 1) + "-" + Long.toHexString(lastUpdate);
        socketTokens.add(token);
        return token;
    }

    boolean subscribe(String token) {
        return topics.computeIfAbsent(TOPIC, topic -> new LinkedHashSet<>()).add(token);
    }

    boolean unsubscribe(String token) {
        return topics.getOrDefault(TOPIC, Set.of()).remove(token);
    }

    /** Starts an alarm of a type in a known region, now unless a start is given; one already running is kept. */
    void start(Alarm alarm) {
        region(alarm.regionId);
        if (alarm.type == null) throw new IllegalArgumentException("no type");
        for (Alarm running : alarms) {
            if (running.regionId == alarm.regionId && running.type.equalsIgnoreCase(alarm.type)) return;
        }
        if (alarm.start == null) alarm.start = now();
        alarm.end = null;
        alarms.add(alarm);
        changed();
    }

    /** Ends a region's running alarms (of one type when it is given) now; they move to the ended ones. */
    int end(int regionId, String type) {
        region(regionId);
        int ended = 0;
        for (Alarm alarm : new ArrayList<>(alarms)) {
            if (alarm.regionId == regionId && (type == null || alarm.type.equalsIgnoreCase(type))) {
                alarm.end = now();
                alarms.remove(alarm);
                endedAlarms.add(alarm);
                ended++;
            }
        }
        if (ended > 0) changed();
        return ended;
    }

    void setNotifications(JsonObject notifications) {
        mapNotifications = notifications;
        changed();
    }

    void setMigAlerts(List<JsonObject> alerts) {
        migAlerts = alerts;
        changed();
    }

    /**
     * Adds a message to a known channel, dated now unless a date is given, in its place among the channel's messages,
     * which read and stay newest first.
     */
    Channel addMessage(int channelId, Message message) {
        if (message.text == null) throw new IllegalArgumentException("no text");
        for (Channel channel : channels) {
            if (channel.id == channelId) {
                if (message.date == null) message.date = now();
                long date = millis(message.date);
                int at = 0;
                while (at < channel.messages.size() && millis(channel.messages.get(at).date) > date) at++;
                channel.messages.add(at, message);
                return channel;
            }
        }
        throw new NoSuchElementException("unknown channel: " + channelId);
    }

}
