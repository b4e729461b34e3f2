package app.core;

public final class EmptyLayoutBlock extends Lambda implements Function1 {
    public static final EmptyLayoutBlock INSTANCE = new EmptyLayoutBlock(1);

    public EmptyLayoutBlock(int i) {
        super(i);
    }

    /**
     * Places nothing; it only rejects a null placement scope.
     */
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Placeable.PlacementScope) obj, "$this$layout");
        return Unit.INSTANCE;
    }
}
