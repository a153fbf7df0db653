/*
 * Orders NycAddress objects by their formatted address strings. Kotlin's compareValues puts a null
 * string before any non-null one.
 */
package app.address.map;

import kotlin.comparisons.ComparisonsKt;
import gov.dorlelor.doitt.nyc311.address.model.NycAddress;

import java.util.Comparator;

public final class NycAddressComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((NycAddress)first).buildFormattedAddress(), ((NycAddress)second).buildFormattedAddress());
   }
}
