/*
 * Predicate contract that accepts or rejects a given ContentType.
 */
package app.http;

public interface RequestFilter {
    boolean matches(ContentType contentType);
}
