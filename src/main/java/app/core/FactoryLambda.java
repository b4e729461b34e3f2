package app.core;

final class FactoryLambda extends Lambda implements Function0 {

    public static final FactoryLambda INSTANCE = new FactoryLambda();

    public FactoryLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StopAreaTypeSerializer();
    }
}
