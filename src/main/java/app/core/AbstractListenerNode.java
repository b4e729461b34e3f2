/*
 * Abstract RemoteListener base whose only constructor passes null and the flag value 0 to its
 * BaseNodeImpl parent.
 */
package app.core;

public abstract class AbstractListenerNode extends BaseNodeImpl implements RemoteListener {


    public static final int FLAG_NONE = 0;


    protected AbstractListenerNode() {
        super(null, FLAG_NONE);
    }
}
