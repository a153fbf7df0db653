/*
 * Map-backed header collection whose toString puts "Headers " before the inherited entries().
 */
package app.http;

import app.util.StringValuesImpl;
import java.util.Map;

public final class HeadersImpl extends StringValuesImpl implements Headers {
    public HeadersImpl(Map map) {
        super(map);
    }

    public String toString() {
        return "Headers " + entries();
    }
}
