/*
 * Dagger factory for DistanceCalculator: get and newInstance build a new calculator on every call,
 * while getInstance returns one shared factory from the lazily loaded holder.
 */
package app.core;

import dagger.internal.Factory;

public final class DistanceCalculatorFactory implements Factory<DistanceCalculator> {
    @Override
    public DistanceCalculator get() {
        return newInstance();
    }

    public static DistanceCalculatorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DistanceCalculator newInstance() {
        return new DistanceCalculator();
    }

    private static final class InstanceHolder {
        static final DistanceCalculatorFactory INSTANCE = new DistanceCalculatorFactory();
    }
}
