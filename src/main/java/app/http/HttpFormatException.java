/*
 * Unchecked IllegalArgumentException subtype that carries only a message string.
 */
package app.http;

public final class HttpFormatException extends IllegalArgumentException {
    public HttpFormatException(String str) {
        super(str);
    }
}
