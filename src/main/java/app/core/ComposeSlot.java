/*
 * Declares how composable content is set into a host object and later released from it.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public interface ComposeSlot {
    void release(Object obj);

    void setContent(Object obj, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, int i);
}
