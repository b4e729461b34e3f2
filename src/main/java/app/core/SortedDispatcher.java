/*
 * Sends each interceptor in a collection to a dispatcher in Interceptor.ORDER. It sorts a private
 * array copy, so the collection itself is not reordered; an empty collection dispatches nothing.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;

public class SortedDispatcher {
	public static void dispatchSorted(InterceptorEngine.Dispatcher engineDispatcher,
			Collection<Interceptor> interceptorSet) {
		Interceptor[] interceptors = interceptorSet.toArray(new Interceptor[interceptorSet.size()]);
		Arrays.sort(interceptors, Interceptor.ORDER);
		final int interceptorCount = interceptors.length;
		for (int i = 0; i < interceptorCount; ++i) {
			engineDispatcher.dispatch(interceptors[i]);
		}

	}
}
