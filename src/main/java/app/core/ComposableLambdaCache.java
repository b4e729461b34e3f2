/*
 * Builds four composable lambdas once at class load, each wrapping one singleton body,
 * CacheLambdaA to CacheLambdaD, with its own fixed numeric key and false, so callers share these
 * instances.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaCache {
    public static final ComposableLambda cachedComposableA = ComposableLambdaFactory.create(2069405901, CacheLambdaA.INSTANCE, false);
    public static final ComposableLambda cachedComposableB = ComposableLambdaFactory.create(-231850563, CacheLambdaB.INSTANCE, false);
    public static final ComposableLambda cachedComposableC = ComposableLambdaFactory.create(-147687984, CacheLambdaC.INSTANCE, false);
    public static final ComposableLambda cachedComposableD = ComposableLambdaFactory.create(-900670499, CacheLambdaD.INSTANCE, false);
}
