/*
 * Defers construction of a PagerStateHolder: the page count from the parent, the page spacing in
 * pixels and the page-count supplier are captured at creation, and each invoke builds a new holder
 * from them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredFactory extends Lambda implements Function0<PagerStateHolder> {
    public final Function0<Integer> $pageCount;
    public final int $pageCountFromParent;
    public final float $pageSpacingPixels;

    public DeferredFactory(int i, float f, Function0<Integer> function0) {
        super(0);
        this.$pageCountFromParent = i;
        this.$pageSpacingPixels = f;
        this.$pageCount = function0;
    }

    @Override
    public final PagerStateHolder invoke() {
        return new PagerStateHolder(this.$pageCountFromParent, this.$pageSpacingPixels, this.$pageCount);
    }
}
