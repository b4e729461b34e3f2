package app.core;

public interface ProviderModule extends SubscriptionDetailComponent {

    interface Bindings {
        final class Default implements Bindings {
            public static final Default INSTANCE = new Default();
        }
    }
}
