/*
 * A single-method callback contract with no arguments or result.
 */
package app.core;

public interface ApplicationCreateListener {
    void onApplicationCreate();
}
