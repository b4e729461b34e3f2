package app.core;

public final class ProvidedContentLambda extends i05 implements dn3 {
    public final dn3<fe1, Integer, rba> $content;
    public final int $$changed;
    public final long $value;

    public ProvidedContentLambda(long value, dn3<? super fe1, ? super Integer, rba> content, int changed) {
        super(2);
        this.$value = value;
        this.$content = (dn3<fe1, Integer, rba>) content;
        this.$$changed = changed;
    }

    @Override // eos.dn3
    public final Object invoke(Object obj, Object obj2) {
        fe1 composer = (fe1) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.u()) {
            composer.x();
        } else {
            ComposeKeys keys = ComposeConstants.keys;
            // (changed >> 12) & 112 moves original bits 16–18 into bits 4–6, e.g. 0x10000 becomes
            // 16. Then 8 is ORed in.
            CompositionHelpersKt.provideValues(new bj7[]{ContentColors.instance.b(new j71(this.$value))}, this.$content, composer, ((this.$$changed >> 12) & 112) | 8);
        }
        return rba.a;
    }
}
