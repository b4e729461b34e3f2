/*
 * A zero-argument factory that builds a ContentPager when invoked. It uses the content lambda
 * currently held in a Compose State, an item factory function, and an index read from a provider.
 * Each invoke reads the state and the index again, so every pager reflects their latest values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyValueFactory extends Lambda implements Function0 {
    public final Function1<Integer, Object> factory;
    public final androidx.compose.runtime.State<Function4<Placeholder5, Integer, Composer, Integer, Unit>> contentRef;
    public final Function0<Integer> indexProvider;

    public LazyValueFactory(MutableValueState mutableValueState, Function1 function1, Function0 function0) {
        super(0);
        this.contentRef = mutableValueState;
        this.factory = function1;
        this.indexProvider = function0;
    }

    @Override
    public final Object invoke() {
        // Example: if indexProvider returns 3, the pager gets index 3 together with whatever
        // content lambda the state holds at that moment.
        return new ContentPager((Function4) contentRef.getValue(), factory, ((Number) indexProvider.invoke()).intValue());
    }
}
