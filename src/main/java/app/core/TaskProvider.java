/*
 * Abstract source whose subclasses implement create() to supply an AddressType.
 */
package app.core;

public abstract class TaskProvider {
    public abstract AddressType create();
}
