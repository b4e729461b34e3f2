package app.core;

public final class NullProvider5 extends i05 implements nm3 {
    static {
        new NullProvider5();
    }

    /**
     * b() takes no arguments and always returns null.
     */
    public NullProvider5() {
        super(0);
    }

    @Override
    public final Object b() {
        return null;
    }
}
