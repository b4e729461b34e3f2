/*
 * Holds placeholder implementations. StubSource and its provider fail on every call, while
 * EmptyCallbacks declares nothing beyond the listener interface it implements.
 */
package app.core;

public final class Stubs {

    /**
     * {@link EventHandlerBase} whose members are not implemented.
     */
    public static final class StubSource extends EventHandlerBase {

        public static final class StubProvider implements InstanceProvider {
            @Override
            public final Object get() {
                // throw null raises NullPointerException, the same failure every StubSource member
                // gives.
                throw null;
            }
        }

        @Override
        public final void handle(AuthFragment dest) {
            throw null;
        }

        @Override
        public final BooleanStateSource booleanStateSource() {
            throw null;
        }

        @Override
        public final LogoutUseCase logoutUseCase() {
            throw null;
        }
    }

    /**
     * Empty callback implementation for {@link EventHandlerBase.Listener}.
     */
    public static final class EmptyCallbacks implements EventHandlerBase.Listener {
    }

}
