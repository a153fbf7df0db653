/*
 * Unchecked IllegalArgumentException subtype that carries only a message string.
 */
package app.http;

public final class HttpArgumentException extends IllegalArgumentException {
    public HttpArgumentException(String str) {
        super(str);
    }
}
