/*
 * Adapts a Kotlin function to a FragmentResultListener: each fragment result is handed to the
 * stored function as its Bundle, and the request key is ignored.
 */
package app.core;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleResultListener implements FragmentResultListener {

    public final Function1<Bundle, Unit> onResult;

    public BundleResultListener(@NonNull Function1<? super Bundle, Unit> function1) {
        // The cast only drops the wildcard; the function is only ever called with bundles.
        this.onResult = (Function1<Bundle, Unit>) function1;
    }

    @Override
    public final void onFragmentResult(@NonNull String key, @NonNull Bundle bundle) {
        this.onResult.invoke(bundle);
    }
}
