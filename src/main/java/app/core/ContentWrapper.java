package app.core;

public final class ContentWrapper extends i05 implements dn3 {
    public final dn3<fe1, Integer, rba> $body;
    public final dn3<fe1, Integer, rba> $header;
    public final int $$changed;

    public ContentWrapper(dn3 function2, dn3 function22, int changed) {
        super(2);
        this.$header = function2;
        this.$body = function22;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        fe1 composer2 = (fe1) composer;
        // When the change bits masked by 11 equal 2 and u() is true, the content is skipped and
        // only x() runs.
        if ((((Number) num).intValue() & 11) != 2 || !composer2.u()) {
            ef1$b composerDefaults = ef1.a_4;
            kh9.a(t9a.a((p9a) composer2.m(t9a.a_4), sd2.d), gb1.b(composer2, 483464909, new ContentBlock(this.$header, this.$body, this.$$changed)), composer2, 48);
        } else {
            composer2.x();
        }
        return rba.a;
    }
}
