package app.alarm;

/**
 * Alarm kinds in the order of the map legend (AlarmTypeAdapter picks each swatch by ordinal).
 */
public enum AlarmType {
    ARTILLERY,
    AIR,
    CHEMICAL,
    NUCLEAR,
    URBAN_FIGHTS,
    SEVERAL_ALARMS,
    NONE;

    public static final AlertKindParser parser = new AlertKindParser();

    /**
     * Reads the server's alert kind by its name, in any case; an unknown or missing kind is NONE.
     */
    public static final class AlertKindParser {
        public AlarmType parse(String value) {
            for (AlarmType type : values()) {
                if (type.name().equalsIgnoreCase(value)) return type;
            }
            return NONE;
        }
    }
}
