package app.core;

final class SetFlagTrue extends Lambda implements Function1 {
    public static final SetFlagTrue INSTANCE = new SetFlagTrue();

    public SetFlagTrue() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Ref ref = (Ref) obj;
        Intrinsics.checkNotNullParameter(ref, "");
        ref.value = true;
        return Unit.INSTANCE;
    }
}
