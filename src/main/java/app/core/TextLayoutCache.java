package app.core;

import java.util.List;

public final class TextLayoutCache {
    public il text;
    public ci9 fontFamilyResolver;
    public ph3.a densityInfo;
    public vt5 style;
    public List<il.a<f47>> placeholders;
    public int minLines;
    public int maxLines;
    public int overflow;
    public boolean softWrap;
    public sa2 resourceLoader;
    public x06 paragraph;
    public b15 layoutDirection;
    public long cacheKey;
    public int cachedWidth;
    public int cachedHeight;
    public rh9 layoutResult;

    /**
     * The cached height is keyed on width alone, and a cachedWidth of -1 means nothing is cached.
     * A change of direction at the same width returns the old height.
     */
    public final int intrinsicHeight(int width, b15 layoutDirection) {
        int i = this.cachedWidth;
        int i1 = this.cachedHeight;
        if (width == i && i != -1) {
            return i1;
        }
        w06 paragraphLayout = createParagraphLayout(bk1.a(0, width, 0, Integer.MAX_VALUE), layoutDirection);
        int ceilToInt = rg9.a(paragraphLayout.e);
        cachedWidth = width;
        cachedHeight = ceilToInt;
        return ceilToInt;
    }

    public final w06 createParagraphLayout(long j, b15 layoutDirection) {
        x06 paragraph = ensureParagraph(layoutDirection);
        long computeConstraints = df4.h(j, this.softWrap, this.overflow, paragraph.c());
        return new w06(paragraph, computeConstraints,
                (this.softWrap || !sm1.l(this.overflow, 2)) ? this.maxLines >= 1 ? this.maxLines : 1 : 1,
                sm1.l(this.overflow, 2));
    }

    public final x06 ensureParagraph(b15 layoutDirection) {
        x06 paragraph = this.paragraph;
        // The paragraph is rebuilt when it is missing, when the direction differs from the stored
        // one, or when paragraph.a() is true. Otherwise the cached one is reused.
        if (paragraph == null || layoutDirection != this.layoutDirection || paragraph.a()) {
            this.layoutDirection = layoutDirection;
            vi4.c(this.resourceLoader);
            // Null placeholders are replaced by zn2.a here and in createTextLayoutResult.
            paragraph = new x06(this.text, df4.r(this.fontFamilyResolver, layoutDirection), this.placeholders == null ? zn2.a : this.placeholders, this.resourceLoader, this.densityInfo);
        }
        this.paragraph = paragraph;
        return paragraph;
    }

    public final rh9 createTextLayoutResult(b15 layoutDirection, long constraints, w06 textLayoutData) {
        vi4.c(this.resourceLoader);
        return new rh9(
                new ph9(text, fontFamilyResolver, this.placeholders == null ? zn2.a : this.placeholders, this.maxLines, this.softWrap, this.overflow, this.resourceLoader, layoutDirection, this.densityInfo, constraints),
                textLayoutData,
                bk1.c(constraints, f52.d(rg9.a(textLayoutData.d), rg9.a(textLayoutData.e)))
        );
    }
}
