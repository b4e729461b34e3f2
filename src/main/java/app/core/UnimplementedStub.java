/*
 * Satisfies the FourValues interface without supplying values. Each of the four int getters throws
 * kotlin.NotImplementedError, so reading any value fails at run time.
 */
package app.core;

import kotlin.NotImplementedError;

public final class UnimplementedStub implements FourValues {
    @Override
    public final int getFirst() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getSecond() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getThird() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getFourth() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
