package app.core;

public final class ScaleHolder {
    /**
     * Built from ScaleFactorProvider, whose every call yields 1.0f.
     */
    public static final ScaleFactor defaultScale = CompositionLocals.create(ScaleFactorProvider.INSTANCE);
}
