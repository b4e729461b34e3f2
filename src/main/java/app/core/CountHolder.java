/*
 * Fixed count provider: getCount returns the value given at construction, and reset does nothing.
 */
package app.core;

public final class CountHolder implements CountProvider {
    public final int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public final void reset() {
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
