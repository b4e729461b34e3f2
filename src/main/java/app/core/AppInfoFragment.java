/*
 * Shows an app information screen: build version badges, tenant and backend badges, and a title
 * set on the host's action bar. The view binding is built lazily by a ViewBindingDelegate that
 * uses a BindingFactory over this fragment's view, and getBinding reads it through the one stored
 * property reference. The tenant and backendKey fields must be assigned before onViewCreated runs,
 * or it throws. onResume touches the host activity only when it implements NavigationHost or
 * TabView.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import eos.uptrade.ui_components.EosUiBadgeDouble;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AppInfoFragment extends BaseFragment2 {
    /**
     * Holds the one property reference for binding, which getBinding passes to the delegate each
     * time.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;

    public DataSource3 errorMapper;

    public Session tenant;

    public String backendKey;

    /**
     * Created with the fragment; BindingFactory reads this fragment's view, so the binding can
     * only be built once that view exists.
     */
    public final ViewBindingDelegate binding = new ViewBindingDelegate(new ActivityProvider(this), new BindingFactory(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(AppInfoFragment.class, "binding", "getBinding()Lde/rendavia/cibo/databinding/EosCiboFragmentAppInfoBinding;", 0);
        Reflection.property1(reference);
        properties[0] = reference;
        DELEGATED_PROPERTIES = properties;
    }

    public AppInfoFragment() {
        super(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_cibo__fragment_app_info);
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationHost navigationHost = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationHost) {
            navigationHost = (NavigationHost) activity;
        }
        ActionBar actionBarController = null;
        // A host that is not a NavigationHost, or that has no action bar, leaves the title
        // unchanged.
        if (navigationHost != null) {
            actionBarController = navigationHost.getSupportActionBar();
        }
        if (actionBarController != null) {
            actionBarController.setTitle(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_cibo__title_app_info));
        }
        FragmentActivity host = getActivity();
        TabView tabView = null;
        if (host instanceof TabView) {
            tabView = (TabView) host;
        }
        // A host that is not a TabView gets no onDetached call.
        if (tabView != null) {
            tabView.onDetached();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PackageManager packageManager = requireContext().getPackageManager();
        String packageName = requireContext().getPackageName();
        EosUiBadgeDouble appVersionBadge = getBinding().appVersionBadge;
        // Stays "?" when the package lookup throws NameNotFoundException.
        String versionText = "?";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // For versionName "3.1" and version code 42 this gives "3.1 (42)"; from Android P on
            // the long version code is read, below it the int versionCode field.
            versionText = packageInfo.versionName + " ("
                    + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode) + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // package info unavailable, keep the placeholder
        }
        appVersionBadge.setRightText(versionText);
        // Concatenating the empty string with 7 gives the text "7".
        getBinding().ciboVersionBadge.setRightText("".concat(7 + ""));
        getBinding().xixoSdkVersionBadge.setRightText("7.2.0");
        EosUiBadgeDouble tenantBadge = getBinding().tenantBadge;
        Session tenant = this.tenant;
        // An unset tenant throws UninitializedPropertyAccessException from Intrinsics; the throw
        // null after it only satisfies the compiler and is never reached.
        if (tenant == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tenant");
            throw null;
        }
        tenantBadge.setRightText(tenant.toString());
        EosUiBadgeDouble backendBadge = getBinding().backendBadge;
        String backendKey = this.backendKey;
        // backendKey must also be set before the view is created, checked the same way as tenant.
        if (backendKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backendKey");
            throw null;
        }
        backendBadge.setRightText(backendKey);
        // The tenant and backend badges are filled in above and then hidden here, so their text is
        // set but not shown.
        View tenantView = getBinding().tenantBadge;
        Intrinsics.checkNotNullExpressionValue(tenantView, "tenantBadge");
        tenantView.setVisibility(View.GONE);
        View backendView = getBinding().backendBadge;
        Intrinsics.checkNotNullExpressionValue(backendView, "backendBadge");
        backendView.setVisibility(View.GONE);
    }

    public final AppInfoBinding getBinding() {
        // Index 0 is the only entry, the reference for binding, built in the static block.
        KProperty<Object> property = DELEGATED_PROPERTIES[0];
        return (AppInfoBinding) this.binding.getValue(this, property);
    }
}
