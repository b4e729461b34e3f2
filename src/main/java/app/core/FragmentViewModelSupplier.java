package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Each b() call builds the value for the view model through DefaultComponentGetter from the fragment's requireContext().
 */
public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final Object invoke() {
        DefaultComponentGetter accessor = DefaultComponentGetter.INSTANCE;
        androidx.fragment.app.Fragment fragment = this.fragment;
        return accessor.getComponent(fragment.requireContext(), MapViewFactory.class).createMapBuilder().create(fragment, null);
    }

    public FragmentViewModelSupplier(final androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
