/*
 * Declares three no-argument, no-result operations that implementers must provide.
 */
package app.core;

public interface Refreshable
{
	void invalidate();

	void clear();

	void refresh();
}
