/*
 * Opens the private "last_request_provider" preferences file and exposes it for callers to read
 * and write.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class LastRequestStore {
   public final SharedPreferences preferences;

   public LastRequestStore(Context context) {
      this.preferences = context.getSharedPreferences("last_request_provider", Context.MODE_PRIVATE);
   }
}
