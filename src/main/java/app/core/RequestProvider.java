/*
 * Interface for anything that can supply a DatabaseOpenHelper through getRequest.
 */
package app.core;

public interface RequestProvider {
    DatabaseOpenHelper getRequest();
}
