/*
 * Remote data source contract with one suspending fetch that takes two strings. Its Companion is
 * instantiated once, when that class initializes.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteDataSource extends DataSourceBase {

    public final class Companion {
        static {
            new Companion();
        }
    }

    Object fetchData(String arg1, String arg2, Continuation<? super Unit> arg3);
}
