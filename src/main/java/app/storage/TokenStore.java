/*
 * Holds a Gson instance and the private "token_provider" preferences file, exposing both for
 * callers to use.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class TokenStore {
   public final Gson gson;
   public final SharedPreferences preferences;

   public TokenStore(Gson gson, Context context) {
      this.gson = gson;
      this.preferences = context.getSharedPreferences("token_provider", Context.MODE_PRIVATE);
   }
}
