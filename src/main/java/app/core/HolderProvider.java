/*
 * Single accessor that hands out an OAuthEndpoints instance.
 */
package app.core;

public interface HolderProvider {
    OAuthEndpoints getHolder();
}
