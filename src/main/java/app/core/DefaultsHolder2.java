package app.core;

public final class DefaultsHolder2 {
    public static final ci9 defaultStyle;
    public static final yu8 lazyDefault;

    static {
        ci9 textStyle = ci9.d;
        // The mask and field values are passed as given.
        defaultStyle = ci9.b(16252927, 0L, 0L, 0L, d82.a, textStyle, null, null);
        lazyDefault = sf1.c(DefaultTypographyFactory.INSTANCE);
    }

    public static final ci9 withFallback(ci9 textStyle, ph3 ph3Var) {
        // Only a style whose a_4.f is null gets ph3Var applied. Other styles are returned as the
        // same instance.
        return textStyle.a_4.f == null ? ci9.b(16777183, 0L, 0L, 0L, null, textStyle, ph3Var, null) : textStyle;
    }
}
