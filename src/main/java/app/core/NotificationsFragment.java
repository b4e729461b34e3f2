/*
 * Tab fragment that lists notification items from the IconLoader singleton and offers to delete
 * one through a confirmation dialog. onCreate fetches and loads the repository, and onCreateView
 * then builds the adapter from its current items. A tap and a long press on a row both open the
 * same dialog. The destroy callbacks drop the adapter and the repository in reverse of that order.
 */
package app.core;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Notifications fragment.
 */
public class NotificationsFragment extends AbstractTabFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public NotificationAdapter adapter;
    /**
     * Held from onCreate until onDestroy; onCreateView relies on onCreate having fetched and
     * loaded it first.
     */
    public IconLoader repository;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed so that the singleton keeps no reference to this
        // fragment's activity.
        repository = IconLoader.getInstance(requireContext().getApplicationContext());
        repository.load();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notifications, container, false);
        adapter = new NotificationAdapter(requireContext(), repository.getItems());

        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        // The empty view is shown in place of the list while the adapter has no rows.
        listView.setEmptyView(inflate.findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        return inflate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDestroy() {
        this.repository = null;
        // the superclass only marks the lifecycle callback as handled
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDestroyView() {
        // Cleared here because the view can be destroyed and rebuilt while the fragment lives on,
        // and onCreateView then creates a fresh adapter.
        this.adapter = null;
        // the superclass only marks the lifecycle callback as handled
        super.onDestroyView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        showDeleteDialog(adapterView, position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        showDeleteDialog(adapterView, position);
        // Returning true consumes the long press, so the ordinary click handler does not fire
        // afterwards and open a second dialog.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final CharSequence getDefaultTitle() {
        return getString(R.string.tab_notifications_title);
    }

    public final void showDeleteDialog(AdapterView<?> adapterView, int position) {
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        // Null entries, and rows whose item is not a NotificationItem, open no dialog.
        if (itemAtPosition instanceof NotificationItem) {
            NotificationItem notificationItem = (NotificationItem) itemAtPosition;
            new AlertDialog.Builder(requireContext()).setMessage(R.string.notification_cancel_msg).setPositiveButton(R.string.notification_btn_delete, new DeleteOnClickListener(this,notificationItem)).setNegativeButton(R.string.notification_btn_cancel, new CancelOnClickListener()).show();
        }
    }
}
