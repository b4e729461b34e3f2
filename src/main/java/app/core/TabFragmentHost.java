package app.core;

public class TabFragmentHost extends TabRootFragment {
    @Override
    public final androidx.fragment.app.f createRootFragment() {
        return new RootTabFragment();
    }
}
