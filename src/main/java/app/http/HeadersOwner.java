/*
 * Contract for anything that exposes its Headers through getHeaders.
 */
package app.http;

public interface HeadersOwner {
    Headers getHeaders();
}
