package app.core;

/**
 * h only forwards to callbackState.N; v hands result.a and callbackScope to rg.W with a null
 * middle argument.
 */
public final class ReplyHandler extends igb {
    public final bf9 callbackScope;

    public final cib callbackState;

    public ReplyHandler(bf9 callbackScope, jeb callbackState) {
        super();
        this.callbackScope = callbackScope;
        this.callbackState = callbackState;
    }

    @Override
    public final void h() {
        this.callbackState.N();
    }

    @Override
    public final void v(pfb result) {
        rg.W(result.a, null, this.callbackScope);
    }
}
