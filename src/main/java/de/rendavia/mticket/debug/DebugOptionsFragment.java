/*
 * Shows an empty layout and reports that it needs no authentication, while its checked-change and
 * click callbacks do nothing.
 */
package de.rendavia.mticket.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.rendavia.mticket.BaseFragment;

import eos.LayoutIds;

public class DebugOptionsFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.eos_ms_empty_layout, container, false);

    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View view) {

    }
}
