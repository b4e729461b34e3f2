package app.core;

public final class CoroutineScopeKt {
    /**
     * A context that already holds a Job is rejected, because the returned single's lifecycle goes
     * through its Disposable handle.
     */
    public static final hl8 createSingle(hp1 context, dn3 block) {
        if (context.K0(ol4.b.a) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        v28 source = new v28(context, block);
        return new hl8<>(source);
    }
}
