/*
 * Density scope that adds elapsed time and runs a block with a continuation.
 */
package app.core;

public interface ScopedRunner extends DensityScope {
	public abstract long getElapsedTime();
	
	public abstract <R> Object runInScope(TwoArgFunction<? super EventScope, ? super Resumable<? super R>, ? extends Object> block, Resumable<? super R> continuation);
}
