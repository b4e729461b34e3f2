package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Implementations receive the content lambda together with the Composer and an int
 * argument.
 */
public interface ComposableContent4 {
    void compose(kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function2, Composer stateMachineApi, int i);
}
