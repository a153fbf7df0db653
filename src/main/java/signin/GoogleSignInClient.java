/*
 * Sign-in client whose a() method picks one of three implementation types, 2, 3 or 4. The choice
 * is based on whether the availability check passes and whether a fallback module is present. The
 * static field starts at 1, meaning not yet decided.
 */
package signin;

import android.content.Context;

import availability.Availability;
import availability.AvailabilityChecker;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

public final class GoogleSignInClient extends com.google.android.gms.common.api.d_2<GoogleSignInOptions> {
   public static int a = 1;

   // Determines the implementation type once and caches it in the static field
   public final synchronized int a() {
      // A value other than 1 means the type was already decided, so it is returned without
      // checking again.
      int current = a;
      var type = current;
      if (current == 1) {
         Context context = this.getApplicationContext();
         AvailabilityChecker checker = Availability.checker;
         int status = checker.checkAvailability(context, 12451000);
         // A zero availability status selects type 4.
         if (status == 0) {
            a = 4;
            type = 4;
         } else if (checker.getErrorResolution(status, context, (String)null) == null && DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") != 0) {
            a = 3;
            type = 3;
         } else {
            a = 2;
            type = 2;
         }
      }

      // Later calls return the stored static value, so the checks run at most once while it stays
      // set.
      return type;
   }

   public GoogleSignInClient(Context context, com.google.android.gms.common.api.a_2 api, com.google.android.gms.common.api.a_2.d_2 options, com.google.android.gms.common.api.d_2.a_2 settings) {
      super(context, api, options, settings);
   }
}
