/*
 * Immutable record of app details, each field set once by the constructor.
 */
package app.config;

import app.layout.Layout;
import app.layout.LayoutImpl;

public final class AppInfo {
    public final String name;
    public final String description;
    public final String url;
    public final String iconUrl;
    public final Layout status;
    public final String email;
    public final String phone;
    public final String address;
    public final int version;

    /**
     * status accepts only a LayoutImpl, although the field is typed as the Layout interface, so
     * readers see it only through Layout.
     */
    public AppInfo(String name, String description, String url, String iconUrl, LayoutImpl status, String email, String phone, String address, int version) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.iconUrl = iconUrl;
        this.status = status;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.version = version;
    }
}
