package app.core;

public final class ViewModelFactory extends i05 implements nm3 {
    /**
     * This is the shared instance, and each b() call returns a new q9a.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory(0);

    public ViewModelFactory(int i) {
        super(i);
    }

    @Override
    public final Object b() {
        return new q9a();
    }
}
