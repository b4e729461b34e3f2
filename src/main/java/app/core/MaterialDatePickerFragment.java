/*
 * Dialog fragment that hosts a date-selection input. onCreate restores the theme resource,
 * selection model and calendar constraints, onCreateView inflates the selector's input view with a
 * themed inflater, and onSaveInstanceState writes the same three values back. Selection events
 * from that view reach every listener in the inherited listeners collection through the inner
 * forwarding listener.
 */
package app.core;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Iterator;

public final class MaterialDatePickerFragment<S> extends SelectionDialogFragment<S> {

    public CalendarConstraints constraints;

    public SelectionModel<S> selector;

    public int themeResId;

    // Forwards selection events to every registered listener.
    public class ForwardingListener implements StateSubscriber<S> {
        public ForwardingListener() {
        }

        @Override
        public final void onSelectionReset() {
            Iterator<StateSubscriber<S>> it = MaterialDatePickerFragment.this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onSelectionReset();
            }
        }

        @Override
        public final void onSelectionChanged(S selection) {
            Iterator<StateSubscriber<S>> it = MaterialDatePickerFragment.this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onSelectionChanged(selection);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On first creation there is no saved state, so the fragment arguments supply the values;
        // both bundles must use the same three keys.
        if (bundle == null) {
            bundle = arguments;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.selector = (SelectionModel) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.constraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Wrapping the inflater in the stored theme styles the input view with themeResId instead
        // of the host's theme. onCreate must have run first so that selector and themeResId are
        // set.
        LayoutInflater themedInflater = layoutInflater.cloneInContext(new ContextThemeWrapper(requireContext(), this.themeResId));
        return this.selector.createInputView(themedInflater, viewGroup, this.constraints, new ForwardingListener());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.selector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.constraints);
    }
}
