/*
 * Declares an OkHttp Interceptor subtype that adds no members.
 */
package app.core;

import okhttp3.Interceptor;

public interface Converter2 extends Interceptor {
}
