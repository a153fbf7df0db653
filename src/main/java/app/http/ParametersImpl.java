/*
 * Map-backed read-only parameters whose toString puts "Parameters " before the inherited
 * entries().
 */
package app.http;

import app.util.StringValuesImpl;
import java.util.Map;

public final class ParametersImpl extends StringValuesImpl implements Parameters {
    public ParametersImpl(Map map) {
        super(map);
    }

    public String toString() {
        return "Parameters " + entries();
    }
}
