package app.core;

import android.os.Bundle;
import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleResultListener implements BundleWriter {

    public final Function1<Bundle, Unit> onResult;

    public BundleResultListener(@NonNull Function1<? super Bundle, Unit> function1) {
        this.onResult = (Function1<Bundle, Unit>) function1;
    }

    /**
     * The key is ignored; the whole bundle goes to the callback.
     */
    @Override
    public final void writeToBundle(@NonNull Bundle bundle, @NonNull String key) {
        this.onResult.invoke(bundle);
    }
}
