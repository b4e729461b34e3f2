/*
 * Barcode loader that does not use the given Aztec code. After null-checking both arguments, it
 * returns a flow that emits one Success holding the UTF-8 bytes of the fixed text "secured data",
 * then completes. The key and code do not affect the result, so every ticket gets identical bytes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SecuredBarcodeFactory implements BarcodeLoader {
    @Override
    public final Flow<Resource<byte[]>> loadBarcode(TicketKey ticketKey, AztecCode.Raw raw) {
        Intrinsics.checkNotNullParameter(ticketKey, "key");
        Intrinsics.checkNotNullParameter(raw, "aztecCode");
        Resource.Companion.getClass();
        byte[] bytes = "secured data".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        Resource.Success success = new Resource.Success<>(bytes);
        return (Flow<Resource<byte[]>>) (Flow) FlowKt.flowOf(success);
    }
}
