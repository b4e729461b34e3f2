package app.core;

public final class ResultHolder4 extends i05 implements nm3 {

    protected ResultHolder4() {
        super(0);
    }

    @Override
    public final Object b() {
        // throw null always raises NullPointerException, so b() never returns a value.
        throw null;
    }
}
