/*
 * Read-only parameter collection type built on StringValues, with EMPTY pointing at the shared
 * ParametersEmpty singleton.
 */
package app.http;

import app.util.StringValues;

public interface Parameters extends StringValues {
    public static final ParametersEmpty EMPTY = ParametersEmpty.INSTANCE;

    public static final class ParametersEmpty {
        public static final ParametersEmpty INSTANCE = new ParametersEmpty();
    }
}
