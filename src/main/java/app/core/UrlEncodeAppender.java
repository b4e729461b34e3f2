/*
 * Appends one byte to a shared StringBuilder in URL-encoded form, so repeated calls build up the
 * encoded text in the builder passed at construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UrlEncodeAppender extends Lambda implements Function1 {
    public final boolean plusForSpace;
    public final StringBuilder builder;
    public final boolean keepSafeOnly;

    public UrlEncodeAppender(boolean plusForSpace, StringBuilder builder, boolean keepSafeOnly) {
        super(1);
        this.plusForSpace = plusForSpace;
        this.builder = builder;
        this.keepSafeOnly = keepSafeOnly;
    }

    @Override
    public final Object invoke(Object obj) {
        byte byteValue = ((Number) obj).byteValue();
        StringBuilder sb = this.builder;
        // Byte 32 is a space: it becomes + when plusForSpace is set, and %20 otherwise.
        if (byteValue == 32) {
            if (this.plusForSpace) {
                sb.append('+');
            } else {
                sb.append("%20");
            }
        } else if (UrlCodec.SAFE_CHARS.contains(byteValue) || (!this.keepSafeOnly && UrlCodec.SAFE_CHARS_FULL.contains(byteValue))) {
            sb.append((char) byteValue);
        } else {
            sb.append(UrlCodec.encodeByte(byteValue));
        }
        return Unit.INSTANCE;
    }
}
