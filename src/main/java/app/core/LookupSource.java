/*
 * Suspending lookup that resolves a reference number to an OptionsDocument.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface LookupSource {
	Object lookup(String referenceNumber, Continuation<? super OptionsDocument> continuation);
}
