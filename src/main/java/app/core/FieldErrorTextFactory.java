/*
 * Builds fallback error text for a form field: a string resource filled with the entry's ref and
 * error code as literal arguments. fieldScopeName is not read.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class FieldErrorTextFactory implements AdFetcher {
    public static final FieldErrorTextFactory INSTANCE = new FieldErrorTextFactory();

    @Override
    public final Spannable2 fetch(FieldEntry td, String fieldScopeName) {
        ParcelableItem2[] args = {new LiteralText(td.ref), new LiteralText(td.errorCode)};
        return new PermissionTitle(R.string.eos_cibo__field_error_fallback_with_ref, args);
    }
}
