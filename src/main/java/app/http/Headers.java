/*
 * Header collection type built on StringValues, with EMPTY pointing at the shared HeadersEmpty
 * singleton.
 */
package app.http;

import app.util.StringValues;

public interface Headers extends StringValues {
    public static final HeadersEmpty EMPTY = HeadersEmpty.INSTANCE;

    public static final class HeadersEmpty {
        public static final HeadersEmpty INSTANCE = new HeadersEmpty();
    }
}
