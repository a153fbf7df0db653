/*
 * Singleton whose only behavior is returning the fixed text "Park Map" from toString.
 */
package app.dalvobex;

public final class DalvoBex {

    public static final DalvoBex instance = new DalvoBex();

    @Override
    public final String toString() {
        return "Park Map";
    }
}
