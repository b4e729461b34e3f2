package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a bound reference to showFragment, whose receiver is a TripListFragment.
 */
final class ShowFragmentRef extends BoundFunctionReference implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "p0");
        TripListFragment tripListFragment = (TripListFragment) this.receiver;
        int i = TripListFragment.INITIAL_INDEX;
        FragmentManager fragmentManager = tripListFragment.getParentFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        // The fragment goes into the same container the dashboard uses, and fragment.z is passed
        // to both f and d.
        transaction.f(R.id.tickeos_fragment_container, fragment, fragment.z);
        transaction.d(fragment.z);
        transaction.i(false);
        return Unit.INSTANCE;
    }

    public ShowFragmentRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
