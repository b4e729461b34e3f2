package app.core;

public final class ComposeHolder {
    public static final ComposeHolder instance = new ComposeHolder();

    /**
     * One shared ComposableBlock, built once from ComposeContentLambda.instance.
     */
    public static final ComposableBlock content =
            ComposableBlocks.create(-492697364, ComposeContentLambda.instance, false);
}
