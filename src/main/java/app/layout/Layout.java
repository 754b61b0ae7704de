package app.layout;

/**
 * The status that AppInfo carries; nothing reads it.
 */
public interface Layout {
}
