/*
 * Orders objects by one numeric field picked by kind: kind 0 compares HomeUiState weights with the
 * arguments swapped, and any other kind compares Park distances in argument order.
 */
package app.http;

import app.compare.Delegates;
import app.dalvobex.Park;
import java.util.Comparator;

public final class ByFieldComparator implements Comparator {
    public final int kind;

    public ByFieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The casts are unchecked, so elements of the wrong type for a kind throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // Descending by weight
                return Delegates.compareValues(((HomeUiState) second).weight, ((HomeUiState) first).weight);
            default:
                return Delegates.compareValues(((Park) first).distance, ((Park) second).distance);
        }
    }
}
