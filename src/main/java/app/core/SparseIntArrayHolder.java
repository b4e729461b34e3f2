/*
 * Pairs a new, empty SparseIntArray with the DefaultLookupStrategy.DEFAULT strategy; both fields
 * are fixed once the constructor ends.
 */
package app.core;

import android.util.SparseIntArray;

public final class SparseIntArrayHolder
{
	public final LookupStrategy defaults;
	
	public SparseIntArrayHolder()
	{
		DefaultLookupStrategy strategy = DefaultLookupStrategy.DEFAULT;
		this.counts = new SparseIntArray();
		this.defaults = strategy;
	}

	public final SparseIntArray counts;
}
