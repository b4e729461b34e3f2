/*
 * Item source that returns the same FloatPairSpec, built once from the two constructor floats, for
 * any index.
 */
package app.core;

public final class ConstantItemSource implements ItemSource {
    public final FloatPairSpec spec;

    public ConstantItemSource(float f, float f2) {
        this.spec = new FloatPairSpec(f, f2, 4);
    }

    @Override
    public final FloatAnimationSpec get(int i) {
        return this.spec;
    }
}
