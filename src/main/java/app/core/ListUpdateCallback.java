package app.core;

public interface ListUpdateCallback
{
	/**
	 * Reports count items starting at position as changed, with an optional payload.
	 */
	void onChanged(int position, int count, Object payload);
	
	void a(int first, int second);
	
	void b(int first, int second);
	
	void c(int first, int second);
}
