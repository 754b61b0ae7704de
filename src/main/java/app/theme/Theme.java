package app.theme;

/**
 * The app part of the settings that Settings hands out (Crashlytics' AppSettingsData); nothing
 * reads its fields.
 */
public class Theme {
}
