/*
 * Form fragment for payment parameters that shares the PaymentViewModel of its target
 * PaymentListFragment and reads the form's payment fields back as a string map.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class PaymentParameterFragment extends BaseFragment {
    public static final String STANDALONE_KEY = PaymentParameterFragment.class.getName() + ".STANDALONE";
    private static final String JSON_KEY_PAYMENT = "payment_method";

    public FieldHandler2 formAdapter;
    public Payment mPayment;

    public final PaymentViewModel getViewModel() {
        // The target fragment must be a PaymentListFragment; the model is scoped to it, so both
        // fragments get the same instance.
        final PaymentListFragment listFragment = (PaymentListFragment) getTargetFragment();
        return new ViewModelProvider(listFragment, listFragment.getViewModelFactoryProvider()).get(PaymentViewModel.class);
    }

    public final HashMap<String, String> getFormValues(final boolean restorable) {
        final JsonObject jsonObject = new JsonObject();
        if (formAdapter != null) {
            formAdapter.saveFields(jsonObject, restorable, false);
        }
        // Example: saved fields {"payment_method":{"a":"b"}} yield the map a→b; with no adapter or
        // no such member the result is an empty map.
        if (jsonObject.has(JSON_KEY_PAYMENT)) {
            return new Gson().fromJson(jsonObject.get(JSON_KEY_PAYMENT), new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        return new HashMap<>();
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }
}
