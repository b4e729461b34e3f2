/*
 * Builds its screen in code from two arguments: a PermissionItem list and a boolean array of
 * results at matching indices. It also adds a settings button that opens this app's details page
 * in system settings.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

/**
 * Shown when some permissions of the permission graph were denied: lists them and leads to the
 * app settings, where they can still be granted.
 */
public final class PermissionFailureFragment extends Fragment {

    public ThemeProvider themeProvider;

    @Override
    public final void onAttach(Context context) {
        // The component call comes before super.onAttach, so whatever it sets on this fragment is
        // in place before the base class attaches.
        DefaultComponentGetter.INSTANCE.getComponent(context, ActionHandler7.class).onMessage(this);
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        ArrayList<PermissionItem> permissions;
        // API 34 and later use the BundleCompat lookup that takes the item class; older versions
        // read the list with the plain Bundle call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions = BundleCompat.getParcelableArrayList(arguments, PermissionFragment.EXTRA_PERMISSION_LIST, PermissionItem.class);
        } else {
            permissions = arguments.getParcelableArrayList(PermissionFragment.EXTRA_PERMISSION_LIST);
        }
        // Results may be absent; then every item counts as denied.
        boolean[] results = arguments.getBooleanArray(PermissionFragment.EXTRA_PERMISSION_RESULTS);

        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.eos_ms_eos_default_list_item_margin_horizontal);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(R.string.eos_mob_permission__failure_message);
        layout.addView(message);
        // One line per item whose result is missing or false.
        for (int i = 0; i < permissions.size(); i++) {
            // Example: three items with results [true, false] list items 1 and 2, item 1 because
            // it was false and item 2 because the array ends before it.
            if (results == null || i >= results.length || !results[i]) {
                TextView item = new TextView(context);
                item.setText(permissions.get(i).getTitle());
                layout.addView(item);
            }
        }

        Button settings = new Button(context);
        settings.setText(R.string.eos_mob_permission__failure_settings_button);
        // The URI has the form package:<package name>, which the details-settings action needs to
        // open this app's page.
        settings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null))));
        layout.addView(settings);
        return layout;
    }
}
