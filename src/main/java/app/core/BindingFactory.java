/*
 * Builds the fragment's AppInfoBinding from its current view when invoked as a no-argument
 * function. Each required child is looked up by ID in a fixed order, and the lookup stops at the
 * first one that is absent. The ID being checked stays in i, so the exception names the exact view
 * that is missing. AppInfoFragment hands this factory to its ViewBindingDelegate.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import eos.uptrade.ui_components.EosUiBadgeDouble;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class BindingFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public BindingFactory(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i;
        // requireView throws IllegalStateException when the fragment has no view yet, so this must
        // only run after the view is created.
        View view = this.fragment.requireView();
        i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.appVersionBadge;
        EosUiBadgeDouble eosUiBadgeDouble = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, i);
        if (eosUiBadgeDouble != null) {
            i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.backendBadge;
            EosUiBadgeDouble eosUiBadgeDouble2 = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, i);
            if (eosUiBadgeDouble2 != null) {
                i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.ciboVersionBadge;
                EosUiBadgeDouble eosUiBadgeDouble3 = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, i);
                if (eosUiBadgeDouble3 != null) {
                    i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tenantBadge;
                    EosUiBadgeDouble eosUiBadgeDouble4 = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, i);
                    if (eosUiBadgeDouble4 != null) {
                        i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixoSdkVersionBadge;
                        EosUiBadgeDouble eosUiBadgeDouble5 = (EosUiBadgeDouble) ViewBindings.findChildViewById(view, i);
                        if (eosUiBadgeDouble5 != null) {
                            i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixoTitle;
                            // The xixoTitle text view must be present, but it is not passed on to
                            // the binding.
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                // the root view must be a NestedScrollView
                                NestedScrollView root = (NestedScrollView) view;
                                // The five badges are passed in the order they were found: app
                                // version, backend, cibo version, tenant, SDK version.
                                return new AppInfoBinding(eosUiBadgeDouble, eosUiBadgeDouble2, eosUiBadgeDouble3, eosUiBadgeDouble4, eosUiBadgeDouble5);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, a missing backendBadge leaves i at
        // that ID, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
