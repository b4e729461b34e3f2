package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Looks up the component from fragment.requireContext() on every call, then passes the fragment and a null
 * second argument to create.
 */
public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelProvider(androidx.fragment.app.Fragment fVar) {
        super(0);
        this.fragment = fVar;
    }

    @Override
    public final Object invoke() {
        DefaultComponentGetter getter = DefaultComponentGetter.INSTANCE;
        androidx.fragment.app.Fragment fragment = this.fragment;
        return getter
                .getComponent(fragment.requireContext(), ComponentBase.class)
                .getBuilder()
                .create(fragment, null);
    }
}
