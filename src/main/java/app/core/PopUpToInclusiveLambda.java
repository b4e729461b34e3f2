package app.core;

/**
 * Shared stateless option block for popUpTo. Every call sets the same flag on its receiver.
 */
final class PopUpToInclusiveLambda extends i05 implements pm3 {
    public static final PopUpToInclusiveLambda INSTANCE = new PopUpToInclusiveLambda();

    public PopUpToInclusiveLambda() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        s77 popUpTo = (s77) obj;
        vi4.f(popUpTo, "$this$popUpTo");
        popUpTo.a = true;
        return rba.a;
    }
}
