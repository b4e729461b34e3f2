/*
 * Builds a navigation destination for a fragment class. The base builder creates the destination,
 * and build then records the fragment's Java class name on it, which FragmentNavigator uses to
 * instantiate that fragment.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

public final class FragmentDestinationBuilder extends NavDestinationBuilder {
    public KClass<? extends Fragment> fragmentClass;

    public FragmentDestinationBuilder(FragmentNavigator navigator, int id, String route) {
        super(navigator, id, route);
    }

    /**
     * fragmentClass must be assigned before build(). The cast requires the navigator to produce a
     * FragmentNavigator.Destination.
     */
    @Override
    public final NavDestination build() {
        FragmentNavigator.Destination destination = (FragmentNavigator.Destination) super.build();
        Class clazz = JvmClassMappingKt.getJavaClass(this.fragmentClass);
        // Class.getName gives the binary name, so a nested fragment class keeps its $ separator.
        destination.setClassName(clazz.getName());
        return destination;
    }
}
