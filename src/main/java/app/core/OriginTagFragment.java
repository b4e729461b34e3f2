/*
 * Form field controller whose view is an empty FrameLayout in a ViewTextAdapter, so it shows
 * nothing and ignores actions. It only carries currentValue: it restores the value from a Bundle,
 * saves it back, and writes it to JSON unless skipValue is set.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.google.gson.JsonObject;

public class OriginTagFragment extends FormFieldController {

    /**
     * Save and restore both pass this key with the class to buildKey, so the two calls must keep
     * using the same pair.
     */
    public static final String ORIGIN_VALUE_KEY = OriginTagFragment.class.getName().concat(".TAG_ORIGIN_VALUE");

    public OriginTagFragment(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField baseLayoutField) {
        FrameLayout frameLayout = new FrameLayout(getContext2());
        return new ViewTextAdapter(frameLayout);
    }

    @Override
    public final void applyToView(InputFieldView inputFieldView, String str, int i) {
    }

    @Override
    public final void onAction(InputFieldView inputFieldView) {
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        String string = bundle.getString(buildKey(OriginTagFragment.class, ORIGIN_VALUE_KEY));
        // A missing entry leaves currentValue unchanged instead of clearing it, and onSaveState
        // writes nothing when the value is null.
        if (string != null) {
            currentValue = string;
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        if (currentValue != null) {
            bundle.putString(buildKey(OriginTagFragment.class, ORIGIN_VALUE_KEY), currentValue);
        }
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean z, boolean skipValue) {
        if (!skipValue) {
            saveValue(jsonObject, currentValue);
        }
    }
}
