/*
 * Declares the lazy-content hooks for adding several items or one item. Both default bodies throw
 * IllegalStateException, so an implementer must override whichever method its callers use.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface ContentRenderer {
    default void items(int count, Function1 key, ComposableLambda content) {
        throw new IllegalStateException("The method is not implemented".toString());
    }

    /**
     * The null check on content runs first, so a null content argument fails with
     * NullPointerException before the IllegalStateException is reached.
     */
    default void item(Object key, Object contentType, ComposableLambda content) {
        Intrinsics.checkNotNullParameter(content, "content");
        throw new IllegalStateException("The method is not implemented".toString());
    }
}
