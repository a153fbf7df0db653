/*
 * Mutable parameter builder contract that adds nothing to StringValuesBuilder.
 */
package app.http;

import app.util.StringValuesBuilder;

public interface MutableParameters extends StringValuesBuilder {
}
