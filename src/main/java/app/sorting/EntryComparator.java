/*
 * Orders entries by the values of their looked-up keys.
 */
package app.sorting;

import util.Delegates;

import java.util.Comparator;

public final class EntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be entries, or the casts throw.
        return Delegates.compareValues(lookup.EntryKeys.keyOf((model.Entry) first).value(), lookup.EntryKeys.keyOf((model.Entry) second).value());
    }
}
