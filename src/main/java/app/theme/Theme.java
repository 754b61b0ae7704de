package app.theme;

/**
 * The app part of the settings that Settings2 hands out (Crashlytics' AppSettingsData); nothing
 * reads its fields.
 */
public class Theme {
}
