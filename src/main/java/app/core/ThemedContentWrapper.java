package app.core;

public final class ThemedContentWrapper extends i05 implements dn3 {
    public final dn3<fe1, Integer, rba> $content;
    public final int $flags;
    public final dn3<fe1, Integer, rba> $preview;

    /**
     * super(2) matches the two arguments that invoke takes.
     */
    public ThemedContentWrapper(int i, dn3 content, dn3 preview) {
        super(2);
        this.$content = content;
        this.$preview = preview;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fe1 composer = (fe1) obj;
        ((Number) obj2).intValue();
        // Bit 1 is always set on the flags before they are passed on.
        int updatedFlags = ro2.d0(this.$flags | 1);
        ro8.c(this.$content, this.$preview, composer, updatedFlags);
        return rba.a;
    }
}
