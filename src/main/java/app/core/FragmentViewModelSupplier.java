package app.core;

/**
 * Each b() call builds the value for the view model through xa1 from the fragment's c2().
 */
public final class FragmentViewModelSupplier extends i05 implements nm3 {
    public final androidx.fragment.app.f fragment;

    @Override
    public final Object b() {
        xa1 accessor = xa1.a;
        androidx.fragment.app.f fragment = this.fragment;
        return accessor.w(fragment.c2(), vq4.class).a().a(fragment, null);
    }

    public FragmentViewModelSupplier(final androidx.fragment.app.f fragment) {
        super(0);
        this.fragment = fragment;
    }
}
