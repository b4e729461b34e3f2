/*
 * Turns an Original value into a Saveable form within a predicate scope.
 */
package app.core;

public interface StateSaver2<Original, Saveable> {
	
	public abstract Saveable save(ObjectPredicate scope, Original value);
}
