/*
 * Registrar that never stores or calls the handler it is given and only logs a debug line saying
 * that registration failed.
 */
package breadcrumbs;

import android.util.Log;

public final class LoggingBreadcrumbRegistrar implements BreadcrumbHandlerRegistrar {
  @Override
  public final void registerHandler(BreadcrumbCallback handler) {
    // The message is written only when the FirebaseCrashlytics tag is loggable at DEBUG level;
    // otherwise the call does nothing.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
