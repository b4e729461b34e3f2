package app.core;

final class UnitProvider3 extends i05 implements nm3 {
    /**
     * Shared instance; b() always returns rba.a.
     */
    public static final UnitProvider3 INSTANCE = new UnitProvider3();

    public UnitProvider3() {
        super(0);
    }

    @Override
    public final Object b() {
        return rba.a;
    }
}
