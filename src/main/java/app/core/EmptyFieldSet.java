/*
 * EmptyFieldSet is a stateless empty sequence. Iteration yields nothing, and asking for a slice of
 * any count returns the same shared instance.
 */
package app.core;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class EmptyFieldSet implements Sequence,
		SliceableSequence {
	public static final EmptyFieldSet INSTANCE = new EmptyFieldSet();

	@Override
	public final Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}

	@Override
	public final Sequence getEmptyField(int count) {
		return INSTANCE;
	}
}
