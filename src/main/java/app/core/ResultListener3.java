/*
 * Callback receiving one result whose type implements HasStatus.
 */
package app.core;

public interface ResultListener3<R extends HasStatus>
{
	void onResult(R result);
}
