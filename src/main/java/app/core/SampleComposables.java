/*
 * Singleton exposing DummyTitleComposable as a composable lambda, created once at class load under
 * a fixed key.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SampleComposables {
    public static final SampleComposables INSTANCE = new SampleComposables();
    public static final ComposableLambda dummyTitleContent = ComposableLambdaKt.composableLambdaInstance(-1851091852, false, DummyTitleComposable.INSTANCE);
}
