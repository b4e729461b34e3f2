/*
 * A singleton NamedTarget whose name is always "NOP"; reset and setName change nothing.
 */
package app.core;

public final class NoOpTarget implements NamedTarget {

    public static final NoOpTarget INSTANCE = new NoOpTarget();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private NoOpTarget() {
    }

    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public void reset() {
    }

    @Override
    public void setName(String name) {
    }
}
