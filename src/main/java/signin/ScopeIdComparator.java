/*
 * Orders Scope objects by comparing their b fields with compareTo.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeIdComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ((Scope)first).b.compareTo(((Scope)second).b);
   }
}
