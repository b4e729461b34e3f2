/*
 * Exposes four int values through getters.
 */
package app.core;

public interface FourValues {
    int getFirst();

    int getSecond();

    int getThird();

    int getFourth();
}
