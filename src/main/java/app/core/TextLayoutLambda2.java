/*
 * Captures text layout settings. When invoked with a number, it passes that number's int value and
 * every captured setting to ResultFactory.create and returns the TextLayoutResult10 produced. The
 * layout direction is read from the DensityConverter on each invocation rather than captured, so
 * later results pick up whatever direction the converter reports at that time.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextLayoutLambda2 extends Lambda implements Function1 {
    public final DensityConverter scope;
    public final long maxWidth;
    public final LazyItemProvider constraints;
    public final long minSize;
    public final TextStyleHolder textStyle;
    public final Alignment2.HorizontalAlignment alignment;
    public final Alignment2.VerticalAlignment verticalAlignment;
    public final boolean softWrap;
    public final int maxLines;

    public TextLayoutLambda2(DensityConverter densityConverter, long maxWidth, LazyItemProvider lazyItemProvider, long minSize, TextStyleHolder textStyleHolder, Alignment2.HorizontalAlignment horizontalAlignment, Alignment2.VerticalAlignment verticalAlignment, boolean softWrap, int maxLines) {
        super(1);
        this.scope = densityConverter;
        this.maxWidth = maxWidth;
        this.constraints = lazyItemProvider;
        this.minSize = minSize;
        this.textStyle = textStyleHolder;
        this.alignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or a ClassCastException is thrown; fractional values are
        // truncated by intValue.
        int intValue = ((Number) obj).intValue();
        long maxWidth = this.maxWidth;
        LazyItemProvider lazyItemProvider = this.constraints;
        long minSize = this.minSize;
        TextStyleHolder textStyleHolder = this.textStyle;
        Alignment2.HorizontalAlignment horizontalAlignment = this.alignment;
        Alignment2.VerticalAlignment verticalAlignment = this.verticalAlignment;
        DensityConverter densityConverter = this.scope;
        // Argument order matters: the int value goes second, after the converter, and the layout
        // direction sits between verticalAlignment and softWrap.
        TextLayoutResult10 result = ResultFactory.create(densityConverter, intValue, maxWidth, lazyItemProvider, minSize, textStyleHolder, horizontalAlignment, verticalAlignment, densityConverter.getLayoutDirection(), this.softWrap, this.maxLines);
        return result;
    }
}
