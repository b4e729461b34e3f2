/*
 * A function reference bound to a TripListFragment. It shows any given fragment in place of the
 * current one and adds the change to the back stack.
 */
package app.core;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ShowFragmentRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "p0");
        TripListFragment tripListFragment = (TripListFragment) this.receiver;
        int i = TripListFragment.INITIAL_INDEX;
        // The parent fragment manager is used, so the swap happens at the level where
        // TripListFragment itself was added.
        FragmentManager fragmentManager = tripListFragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into the same container the dashboard uses, and fragment.getTag() is passed
        // to both replace and addToBackStack.
        transaction.replace(R.id.tickeos_fragment_container, fragment, fragment.getTag());
        // Because this is on the back stack, Back returns to the trip list.
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
        return Unit.INSTANCE;
    }

    public ShowFragmentRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
