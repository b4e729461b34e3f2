package app.core;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import kotlin.jvm.JvmClassMappingKt;

public final class FragmentDestinationBuilder extends NavDestinationBuilder {
    public KeyedMatcher<? extends Fragment> fragmentClass;

    public FragmentDestinationBuilder(Navigator navigator, int id, String route) {
        super(navigator, id, route);
    }

    /**
     * fragmentClass must be assigned before build(). The cast requires the navigator to produce a
     * FragmentNavigator.Builder.
     */
    @Override
    public final NavDestination build() {
        FragmentNavigator.Builder destination = (FragmentNavigator.Builder) super.build();
        Class clazz = JvmClassMappingKt.getJavaClass(this.fragmentClass);
        destination.className = clazz.getName();
        return destination;
    }
}
