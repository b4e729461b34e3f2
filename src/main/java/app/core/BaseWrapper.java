/*
 * A final ChangeTracker.Observer subclass whose protected constructor passes null to the parent
 * constructor.
 */
package app.core;

public final class BaseWrapper extends ChangeTracker.Observer
{
    protected BaseWrapper() {
        super(null);
    }
}
