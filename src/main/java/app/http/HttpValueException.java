/*
 * Unchecked IllegalArgumentException subtype that carries only a message string.
 */
package app.http;

public final class HttpValueException extends IllegalArgumentException {
    public HttpValueException(String str) {
        super(str);
    }
}
