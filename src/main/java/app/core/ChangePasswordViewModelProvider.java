/*
 * Lazily supplies an object for a fragment. When invoked, it looks up a ComponentBuilder from the
 * fragment's context and calls create on its module builder, passing the back-stack entry of the
 * change-password navigation graph and null.
 */
package app.core;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int navGraphId;

    public ChangePasswordViewModelProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = R.id.eos_mob_customer__nav_graph_change_password;
    }

    // Creates the view model scoped to the change-password navigation graph.
    @Override
    public final Object invoke() {
        DefaultComponentGetter getter = DefaultComponentGetter.INSTANCE;
        Fragment fragment = this.fragment;
        // requireContext throws if the fragment is not attached. getBackStackEntry throws if the
        // change-password graph is not on the back stack. Invoke only while the fragment is
        // attached and inside that graph.
        return getter.getComponent(fragment.requireContext(), ComponentBuilder.class).getModuleBuilder()
                .create(androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId), null);
    }
}
