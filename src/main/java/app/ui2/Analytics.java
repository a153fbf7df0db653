/*
 * Singleton labels whose toString values build on the outer instance: Analytics prints "NYC Menu",
 * EventType prints "NYC Menu: Profile" and NycMenuItem prints "NYC Menu: Item".
 */
package app.ui2;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static final class EventType {
        public static final EventType INSTANCE = new EventType();

        public String toString() {
            return Analytics.INSTANCE + ": Profile";
        }
    }

    public static final class NycMenuItem {
        public static final NycMenuItem INSTANCE = new NycMenuItem();

        public String toString() {
            return Analytics.INSTANCE + ": Item";
        }
    }

    public String toString() {
        return "NYC Menu";
    }
}
