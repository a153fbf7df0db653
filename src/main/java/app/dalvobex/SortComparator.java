/*
 * Orders either parks by name or NYC addresses by their formatted address text, chosen by the mode
 * fixed at construction. compare casts both arguments to the type its mode implies, so every
 * element being sorted must be of that type or a ClassCastException is thrown.
 */
package app.dalvobex;

import gov.dorlelor.doitt.nyc311.address.model.NycAddress;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    // 0 orders parks by name, any other value orders addresses by their formatted text
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (mode) {
            case 0:
                String firstName = ((Park) t).name;
                String secondName = ((Park) t1).name;
                // compareValues puts a null name before any non-null one and otherwise uses String
                // natural order, which is case-sensitive.
                return ComparisonsKt.compareValues(firstName, secondName);
            default:
                String firstAddress = ((NycAddress) t).buildFormattedAddress();
                String secondAddress = ((NycAddress) t1).buildFormattedAddress();
                // Formatted text is rebuilt on every comparison, so a sort recomputes it for each
                // pair it compares.
                return ComparisonsKt.compareValues(firstAddress, secondAddress);
        }
    }
}
