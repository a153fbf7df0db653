/*
 * Concrete mutable parameter builder; its int argument goes straight to StringValuesBuilderImpl.
 */
package app.http;

import app.util.StringValuesBuilderImpl;

public final class ParametersBuilder extends StringValuesBuilderImpl implements MutableParameters {
    public ParametersBuilder(int i) {
        super(i);
    }
}
