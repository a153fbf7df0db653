/*
 * Singleton marker objects whose toString output forms a path; NavigationTab prints as
 * "Navigation: Tab" by prefixing the outer instance's text.
 */
package navigation;

public final class Navigation {
    public static final Navigation INSTANCE = new Navigation();

    @Override
    public final String toString() {
        return "Navigation";
    }

    public static final class NavigationTab {
        public static final NavigationTab INSTANCE = new NavigationTab();

        @Override
        public final String toString() {
            return Navigation.INSTANCE + ": Tab";
        }
    }
}
