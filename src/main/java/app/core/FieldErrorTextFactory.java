package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class FieldErrorTextFactory implements AdFetcher {
    public static final FieldErrorTextFactory INSTANCE = new FieldErrorTextFactory();

    @Override
    public final Spannable2 fetch(FieldEntry td, String fieldScopeName) {
        Object[] args = {td.ref, td.errorCode};
        return new ResourceText(R.string.eos_cibo__field_error_fallback_with_ref, args);
    }
}
