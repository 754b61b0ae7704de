/*
 * Receives one breadcrumb message string on each call.
 */
package breadcrumbs;

public interface BreadcrumbCallback {
  void onBreadcrumb(String message);
}
