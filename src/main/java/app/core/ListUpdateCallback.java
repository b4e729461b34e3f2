package app.core;

public interface ListUpdateCallback
{
	/**
	 * Reports count items starting at position as changed, with an optional payload.
	 */
	void onChanged(int position, int count, Object payload);
	
	void onMoved(int first, int second);
	
	void onInserted(int first, int second);
	
	void onRemoved(int first, int second);
}
