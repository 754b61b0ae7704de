/*
 * Accepts a BreadcrumbCallback that is meant to receive breadcrumb messages.
 */
package breadcrumbs;

public interface BreadcrumbHandlerRegistrar {
  void registerHandler(BreadcrumbCallback callback);
}
