package app.core;

public final class ScrollStateSaveFunction extends i05 implements dn3 {
    public static final ScrollStateSaveFunction saveInstance = new ScrollStateSaveFunction(2);

    public ScrollStateSaveFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object main, Object state) {
        ScrollState it = (ScrollState)state;
        // Only the integer position is saved; the residual and maxPosition are not kept.
        return it.position.e();
    }
}
