package app.core;

/**
 * Binds the form validation messages of the account screens to the one FieldErrorTextFactory.
 */
public final class InputValidatorProvider implements dagger.internal.Factory<AdFetcher> {
    public static final class Holder {
        public static final InputValidatorProvider INSTANCE = new InputValidatorProvider();
    }

    public static InputValidatorProvider create() {
        return Holder.INSTANCE;
    }

    @Override
    public AdFetcher get() {
        return newInstance();
    }

    public static AdFetcher newInstance() {
        return FieldErrorTextFactory.INSTANCE;
    }
}
