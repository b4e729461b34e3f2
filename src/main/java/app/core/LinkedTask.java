/*
 * Chainable task base; every instance draws an id from IdGenerator at construction.
 */
package app.core;

public abstract class LinkedTask {
    public int id = IdGenerator.getInstance().nextId();
    public LinkedTask next;

    public abstract void setNext(LinkedTask jobTask);

    public abstract LinkedTask getNext();
}
