/*
 * Generic source that exposes its values as a Flow and accepts a suspending transform from the
 * current value to a new one, returning through the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AsyncDataSource<T> {

    Flow<T> getData();

    Object updateWith(kotlin.jvm.functions.Function2<? super T, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> updateTransform, kotlin.coroutines.Continuation<? super T> continuation);
}
