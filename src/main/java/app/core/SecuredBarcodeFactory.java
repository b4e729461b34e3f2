package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key and code must be non-null but are otherwise ignored. Every call emits one success holding
 * the bytes of "secured data".
 */
public final class SecuredBarcodeFactory implements BarcodeLoader {
    @Override
    public final DataStream<Resource<byte[]>> loadBarcode(TicketKey ticketKey, AztecCode.Raw raw) {
        Intrinsics.checkNotNullParameter(ticketKey, "key");
        Intrinsics.checkNotNullParameter(raw, "aztecCode");
        Resource.Companion.getClass();
        byte[] bytes = "secured data".getBytes(CharsetConstants.DEFAULT_CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        Resource.Success success = new Resource.Success<>(bytes);
        return (DataStream<Resource<byte[]>>) (DataStream) new SingleValueStream(success);
    }
}
