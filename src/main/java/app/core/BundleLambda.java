package app.core;

import android.os.Bundle;

final class BundleLambda extends i05 implements pm3 {
    static {
        new BundleLambda();
    }

    public BundleLambda() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        vi4.f((Bundle) obj, "");
        return rba.a;
    }
}
