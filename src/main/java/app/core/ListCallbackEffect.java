/*
 * Function object that holds a DAO, a string and a list, and when invoked with a Continuation
 * hands all of them to ReadinessService.syncReadinessState. It returns whatever that call returns.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ListCallbackEffect implements Function1 {
    public final List $className;
    public final String $filename;
    public final TravelPermissionDaoImpl manager;

    public ListCallbackEffect(TravelPermissionDaoImpl manager2, String str, ArrayList arrayList) {
        this.manager = manager2;
        this.$filename = str;
        this.$className = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        TravelPermissionDaoImpl manager = this.manager;
        // getClass() only forces a null check on the DAO before the call.
        manager.getClass();
        return ReadinessService.syncReadinessState(manager, this.$filename, this.$className, continuation);
    }
}
