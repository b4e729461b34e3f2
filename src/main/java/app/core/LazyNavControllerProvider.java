package app.core;

public final class LazyNavControllerProvider extends LambdaBase implements NoArgFunction {

    public LazyNavControllerProvider(LazyValueImpl lazy) {
        super(0);
        this.lazyNavController = lazy;
    }

    public final LazyValue lazyNavController;

    @Override
    public final Object invoke() {
        // The lazy value must be a NavControllerOwner, or this cast throws.
        return ((NavControllerOwner) this.lazyNavController.getValue()).getNavController();
    }
}
