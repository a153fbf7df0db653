package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by comparing their b fields with compareTo. It has no state, so one shared
 * INSTANCE serves every caller.
 */
public final class ScopeUriComparator implements Comparator {
   public static final ScopeUriComparator INSTANCE = new ScopeUriComparator();

   @Override
   public final int compare(Object first, Object second) {
      return ((Scope)first).b.compareTo(((Scope)second).b);
   }
}
