/*
 * Creates a ParametersBuilder and always passes 8 to its constructor.
 */
package app.http;

public final class ParametersBuilderFactory {
    public static ParametersBuilder create() {
        return new ParametersBuilder(8);
    }
}
