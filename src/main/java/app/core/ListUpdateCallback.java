/*
 * Receives list changes through four callbacks: changed ranges with a payload, single moves, and
 * inserted or removed ranges given by start position and count.
 */
package app.core;

public interface ListUpdateCallback
{
	void onChanged(int position, int count, Object payload);
	
	void onMoved(int fromPosition, int toPosition);
	
	void onInserted(int position, int count);
	
	void onRemoved(int position, int count);
}
