package app.core;

final class JourneyDetailArgument extends i05 implements pm3 {

    public static final JourneyDetailArgument INSTANCE = new JourneyDetailArgument();

    public JourneyDetailArgument() {
        super(1);
    }

    @Override
    public final Object L(Object value) {
        f46 argument = (f46) value;
        vi4.f(argument, "$this$argument");
        argument.a();
        // Configures the journeyId argument. a() runs before argument.a.b is set to false.
        argument.a.b = false;
        return rba.a;
    }
}
