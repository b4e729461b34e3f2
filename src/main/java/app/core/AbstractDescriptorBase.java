/*
 * Abstract DescriptorNode base whose only constructor passes null and 0 to the BaseNodeImpl
 * constructor.
 */
package app.core;

public abstract class AbstractDescriptorBase extends BaseNodeImpl implements DescriptorNode {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractDescriptorBase() {

        super(null, 0);
    }
}
