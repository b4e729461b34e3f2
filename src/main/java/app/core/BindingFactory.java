package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import eos.uptrade.ui_components.EosUiBadgeDouble;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.f fragment;

    public BindingFactory(androidx.fragment.app.f fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i;
        View view = this.fragment.d2();
        i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.appVersionBadge;
        EosUiBadgeDouble eosUiBadgeDouble = (EosUiBadgeDouble) AsLiveDataKt.findChildViewById(i, view);
        if (eosUiBadgeDouble != null) {
            i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.backendBadge;
            EosUiBadgeDouble eosUiBadgeDouble2 = (EosUiBadgeDouble) AsLiveDataKt.findChildViewById(i, view);
            if (eosUiBadgeDouble2 != null) {
                i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.ciboVersionBadge;
                EosUiBadgeDouble eosUiBadgeDouble3 = (EosUiBadgeDouble) AsLiveDataKt.findChildViewById(i, view);
                if (eosUiBadgeDouble3 != null) {
                    i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tenantBadge;
                    EosUiBadgeDouble eosUiBadgeDouble4 = (EosUiBadgeDouble) AsLiveDataKt.findChildViewById(i, view);
                    if (eosUiBadgeDouble4 != null) {
                        i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixoSdkVersionBadge;
                        EosUiBadgeDouble eosUiBadgeDouble5 = (EosUiBadgeDouble) AsLiveDataKt.findChildViewById(i, view);
                        if (eosUiBadgeDouble5 != null) {
                            i = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.xixoTitle;
                            if (((TextView) AsLiveDataKt.findChildViewById(i, view)) != null) {
                                // the root view must be a NestedScrollView
                                NestedScrollView root = (NestedScrollView) view;
                                return new AppInfoBinding(eosUiBadgeDouble, eosUiBadgeDouble2, eosUiBadgeDouble3, eosUiBadgeDouble4, eosUiBadgeDouble5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
