/*
 * Predicate that tells whether a given ResponseData meets some condition.
 */
package app.core;

public interface ResponseMatcher {
    boolean matches(ResponseData responseData);
}
