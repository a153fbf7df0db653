/*
 * Contract for objects that expose a mutable HeadersBuilder through getHeaders.
 */
package app.http;

public interface ResponseHeadersOwner {
    HeadersBuilder getHeaders();
}
