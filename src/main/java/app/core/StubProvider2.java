package app.core;

import javax.inject.Provider;

public final class StubProvider2 implements Provider {

    @Override
    public Object get() {
        // always fails with a NullPointerException
        throw null;
    }
}
