package app.core;

/**
 * Arity-zero factory; each b() call returns a new p9a(0).
 */
public final class t9a$a extends i05 implements nm3 {
    public static final t9a$a a = new t9a$a(0);

    @Override
    public final Object b() {
        return new p9a(0);
    }

    public t9a$a(int arity) {
        super(arity);
    }
}
