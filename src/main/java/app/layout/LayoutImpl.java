package app.layout;

/**
 * The Layout that AppInfo is built with.
 */
public class LayoutImpl implements Layout {
}
