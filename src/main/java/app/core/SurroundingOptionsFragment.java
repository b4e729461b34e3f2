/*
 * Shows one on/off row per registered surrounding provider, backed by the FeatureFlags parcelable
 * passed in the arguments. When the fragment pauses, it sends the edited flags back to its target
 * fragment. onCreate reads the flags and calls markFinished if none were given. onCreateView
 * builds a header row plus one observed ChoiceSetting per provider. onOptionChanged writes each
 * toggle into the flags' state map and refreshes the list. The flags are cleared in onDestroy and
 * the adapter in onDestroyView.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class SurroundingOptionsFragment extends AbstractTabFragment implements OptionObserver {
    /**
     * The key is prefixed with the class name so it is unlikely to clash with other argument or
     * extra keys; the same key carries the result back in onPause.
     */
    public static final String ARG_OPTIONS = SurroundingOptionsFragment.class.getName() + ".OPTIONS";

    public FeatureFlags options;
    public ListItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, or this line throws before the null check below.
        options = getArguments().getParcelable(ARG_OPTIONS);
        setTitle2(getString(R.string.title_fragment_surrounding_options));
        if (options == null) markFinished();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_surrounding_options, container, false);

        final ListView listView = view.findViewById(R.id.list_options);

        final var ctx = getActivity();
        final ArrayList settings = new ArrayList<>();

        settings.add(new SettingsRowItem(getActivity(), getString(R.string.header_surrounding_option_providers)));

        // One on/off choice per surrounding provider
        for (final ProviderEntry provider : ProviderRegistry.getInstance().providers) {
            final String providerId = provider.id;

            // The flag is encoded as "1" or "0" to match the two ChoiceEntry values below;
            // onOptionChanged decodes it with "1".equals.
            final String value = options.isEnabled(providerId) ? "1" : "0";
            // The label resource is looked up by the provider id with a fixed prefix; for example,
            // id abc is looked up as surrounding_option_abc.
            final String label = SettingsPrefs.getLabel(getActivity(), "surrounding_option_" + providerId);

            var choiceSetting = new ChoiceSetting(
                    label,
                    null,
                    providerId,
                    "1",
                    value,
                    new ChoiceEntry[] {
                            new ChoiceEntry("0", "", null),
                            new ChoiceEntry("1", "", null)
                    }
            );

            settings.add(new ChoiceClickHandler(getActivity(), choiceSetting));
            // Registering this fragment routes each toggle of this row to onOptionChanged.
            choiceSetting.registerObserver(this);
        }

        adapter = new ListItemAdapter(ctx, settings);
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onDestroy() {
        options = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    // Hands the edited options back to the target fragment
    @Override
    public final void onPause() {
        final Intent resultIntent = new Intent();
        // The flags object edited in place by onOptionChanged is the one returned.
        resultIntent.putExtra(ARG_OPTIONS, options);

        Fragment parentFragment = getTargetFragment();
        // With no target fragment the result is dropped, but super.onPause() still runs.
        if (parentFragment != null) parentFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);

        super.onPause();
    }

    @Override
    public final void onOptionChanged(BaseList choiceSetting) {
        // Any value other than "1" is stored as false under the setting's key.
        options.state.put(choiceSetting.key, "1".equals(choiceSetting.getValue()));

        // The adapter is null after onDestroyView, so a change arriving then only updates the
        // flags.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
