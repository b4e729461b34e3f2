package app.core;

public final class ComposeModifiers {
    /**
     * Returns the modifier plus a semantics block that stores testTag on the receiver.
     */
    public static final androidx.compose.ui.e withTestTag(androidx.compose.ui.e modifier, String testTag) {
        final class SemanticsBlock extends i05 implements pm3 {
            public SemanticsBlock() {
                super(1);
            }

            @Override
            public final Object L(Object o) {
                sb8 receiver = (sb8) o;
                mb8.s.a(receiver, pb8.a[11], testTag);
                return rba.a;
            }
        }
        return db8.a(modifier, false, new SemanticsBlock());
    }
}
