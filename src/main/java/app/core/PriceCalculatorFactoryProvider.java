/*
 * Supplies a PriceCalculator by passing on the one its wrapped provider yields. Because
 * newInstance returns its argument unchanged, each get returns whatever that provider gives and
 * makes no object of its own.
 */
package app.core;

import javax.inject.Provider;

public final class PriceCalculatorFactoryProvider implements dagger.internal.Factory<PriceCalculator> {
    private final Provider<PriceCalculator> calculatorProvider;

    public PriceCalculatorFactoryProvider(Provider calculatorProvider) {
        this.calculatorProvider = calculatorProvider;
    }

    @Override
    public PriceCalculator get() {
        return newInstance(calculatorProvider.get());
    }

    public static PriceCalculatorFactoryProvider create(Provider calculatorProvider) {
        return new PriceCalculatorFactoryProvider(calculatorProvider);
    }

    public static PriceCalculator newInstance(PriceCalculator calculator) {
        return calculator;
    }
}
