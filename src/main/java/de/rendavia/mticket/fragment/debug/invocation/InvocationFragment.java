/*
 * Shows the full details of one recorded invocation event and lets the user share them. The event
 * travels as a Parcelable in the fragment arguments: the event constructor stores it, onCreate
 * reads it into mEvent, and onCreateView and the send button both render it through
 * appendFullInfo.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.helper.Helper;
import de.rendavia.mticket.peer.invocation.InvocationEvent;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;

public class InvocationFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_INVOCATION = StringHelper.concatClassName(InvocationFragment.class, ".INVOCATION");
    private InvocationEvent mEvent;

    /**
     * Needed so the system can recreate the fragment; the arguments set earlier are restored with
     * it, so mEvent can still be read in onCreate.
     */
    @SuppressWarnings("unused")
    public InvocationFragment() {
    }

    public InvocationFragment(final InvocationEvent event) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_INVOCATION, event);
        setArguments(args);
    }

    @Override
    protected void setupNavigation() {
    }

    @Override
    public void onClick(final View v) {
        // Builds a share intent whose body is the same text the screen shows. The message/rfc822
        // type steers the chooser towards mail apps, and the subject is the app name followed by "
        // log".
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, Helper.getMobileShopAppName(getActivity()) + " log");

        final StringBuilder logText = new StringBuilder();
        mEvent.appendFullInfo(logText, 1);
        i.putExtra(Intent.EXTRA_TEXT, logText.toString());
        i.setType("message/rfc822");
        startActivity(Intent.createChooser(i, getString(StringIds.eos_ms_btn_send)));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onClick in the fragment lifecycle, so both can use mEvent
        // without further checks.
        mEvent = getArguments().getParcelable(ARG_INVOCATION);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_invocation, container, false);
        final TextView tvContend = (TextView) view.findViewById(IdResources.tv_content);

        view.findViewById(IdResources.btn_send).setOnClickListener(this);

        final StringBuilder logText = new StringBuilder();
        mEvent.appendFullInfo(logText, 1);
        tvContend.setText(logText);

        return view;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
