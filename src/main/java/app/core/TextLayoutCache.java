/*
 * Holds text layout inputs and caches derived layout objects. ensureParagraph rebuilds the
 * intrinsics only when none exist, the layout direction changed, or the current one reports a();
 * createParagraphLayout lays them out under given constraints, and intrinsicHeight memoizes the
 * resulting height for one width. createTextLayoutResult packages the inputs, a laid-out paragraph
 * and its size fitted to the constraints. resourceLoader must be set before any layout, since
 * ensureParagraph and createTextLayoutResult check it is non-null.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutCache {
    public il text;
    public TextStyle fontFamilyResolver;
    public FontFamily.a densityInfo;
    public vt5 style;
    public List<il.a<f47>> placeholders;
    public int minLines;
    public int maxLines;
    public int overflow;
    public boolean softWrap;
    public Density resourceLoader;
    public MultiParagraphIntrinsics paragraph;
    public androidx.compose.ui.unit.LayoutDirection layoutDirection;
    public long cacheKey;
    /**
     * -1 means no height is cached yet, and intrinsicHeight never treats it as a hit.
     */
    public int cachedWidth = -1;
    public int cachedHeight;
    public TextLayoutResult layoutResult;

    /**
     * Single-entry cache keyed on width alone: two calls with width 200 lay out once and the
     * second returns the stored height, while a different width replaces the entry.
     */
    public final int intrinsicHeight(int width, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        int i = this.cachedWidth;
        int i1 = this.cachedHeight;
        if (width == i && i != -1) {
            return i1;
        }
        MultiParagraph paragraphLayout = createParagraphLayout(bk1.a(0, width, 0, Integer.MAX_VALUE), layoutDirection);
        int ceilToInt = rg9.a(paragraphLayout.e);
        cachedWidth = width;
        cachedHeight = ceilToInt;
        return ceilToInt;
    }

    public final MultiParagraph createParagraphLayout(long j, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics paragraph = ensureParagraph(layoutDirection);
        long computeConstraints = df4.h(j, this.softWrap, this.overflow, paragraph.c());
        // Line limit: 1 when softWrap is off and overflow is 2, otherwise maxLines clamped to at
        // least 1, so maxLines 0 with softWrap on gives 1; the last flag is true only when
        // overflow is 2.
        return new MultiParagraph(paragraph, computeConstraints,
                (this.softWrap || this.overflow != 2) ? this.maxLines >= 1 ? this.maxLines : 1 : 1,
                this.overflow == 2);
    }

    public final MultiParagraphIntrinsics ensureParagraph(androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics paragraph = this.paragraph;
        // Cached intrinsics are reused when the direction is unchanged and a() is false; the field
        // is reassigned on both paths.
        if (paragraph == null || layoutDirection != this.layoutDirection || paragraph.a()) {
            this.layoutDirection = layoutDirection;
            Intrinsics.checkNotNull(this.resourceLoader);
            // Null placeholders are replaced by EmptyList.INSTANCE here and in createTextLayoutResult.
            paragraph = new MultiParagraphIntrinsics(this.text, df4.r(this.fontFamilyResolver, layoutDirection), this.placeholders == null ? EmptyList.INSTANCE : this.placeholders, this.resourceLoader, this.densityInfo);
        }
        this.paragraph = paragraph;
        return paragraph;
    }

    public final TextLayoutResult createTextLayoutResult(androidx.compose.ui.unit.LayoutDirection layoutDirection, long constraints, MultiParagraph textLayoutData) {
        // The size passed on is the paragraph's d and e rounded by rg9.a, combined with the
        // constraints through bk1.c.
        Intrinsics.checkNotNull(this.resourceLoader);
        return new TextLayoutResult(
                new TextLayoutInput(text, fontFamilyResolver, this.placeholders == null ? EmptyList.INSTANCE : this.placeholders, this.maxLines, this.softWrap, this.overflow, this.resourceLoader, layoutDirection, this.densityInfo, constraints),
                textLayoutData,
                bk1.c(constraints, IntSizeKt.IntSize(rg9.a(textLayoutData.d), rg9.a(textLayoutData.e)))
        );
    }
}
