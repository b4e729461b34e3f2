/*
 * One-argument function that turns an item index into a result through ResultFactory.create. It
 * passes along the captured density converter, two long values, the item provider, the style, the
 * horizontal and vertical alignments, the soft-wrap flag and the visibility int.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class MeasurePolicyLambda extends Lambda implements OneArgFunction {

    public final int $visibility;
    public final Alignment2.Horizontal $placeholders;
    public final Alignment2.Vertical $rulers;
    public final boolean $softWrap;
    public final DensityConverter $this_MeasurePolicy;
    public final LazyItemProvider $value;
    public final long $overflow;
    public final LayoutStyle $vpStyle;
    public final long $vParagraphIntrinsics;

    /**
     * Arguments arrive in a different order from the field declarations: j is stored as
     * $vParagraphIntrinsics and j2 as $overflow.
     */
    public MeasurePolicyLambda(DensityConverter densityConverter, long j, LazyItemProvider value2, long j2, LayoutStyle vpStyle, Alignment2.Horizontal placeholders, Alignment2.Vertical rulers, boolean z, int i) {
        super(1);
        this.$this_MeasurePolicy = densityConverter;
        this.$vParagraphIntrinsics = j;
        this.$value = value2;
        this.$overflow = j2;
        this.$vpStyle = vpStyle;
        this.$placeholders = placeholders;
        this.$rulers = rulers;
        this.$softWrap = z;
        this.$visibility = i;
    }

    @Override
    public final Object invoke(Object index) {
        int itemIndex = ((Number) index).intValue();
        // The layout direction is read from the converter on each call rather than captured, so a
        // later change takes effect without rebuilding the function.
        return ResultFactory.create(this.$this_MeasurePolicy, itemIndex, this.$vParagraphIntrinsics, this.$value, this.$overflow, this.$vpStyle, this.$placeholders, this.$rulers, this.$this_MeasurePolicy.getLayoutDirection(), this.$softWrap, this.$visibility);
    }
}
