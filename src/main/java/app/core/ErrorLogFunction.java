package app.core;

final class ErrorLogFunction extends i05 implements pm3 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        final Throwable it = (Throwable) obj;
        Logger2.log("BackendListFragment", it.getMessage());
        return rba.a;
    }
}
