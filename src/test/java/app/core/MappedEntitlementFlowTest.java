/*
 * Checks that wrapping a one-item flow of an error Resource with no data emits exactly one Barcode
 * carrying the same exception instance. The flow is collected inside runBlocking.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** A barcode that failed to load reaches the ticket screen with its error. */
public class MappedEntitlementFlowTest {

    @Test
    public void anErrorResourceIsPassedOnWithItsError() throws InterruptedException {
        IllegalStateException failure = new IllegalStateException("no barcode");
        MappedEntitlementFlow flow = new MappedEntitlementFlow(FlowKt.flowOf(new Resource.Error<>(null, failure)));
        List<EntitlementCodeBitmap.Barcode> emitted = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toCollection(flow, emitted, continuation));
        assertEquals(1, emitted.size());
        assertSame(failure, emitted.get(0).getError());
    }
}
