/*
 * Shows one level of a menu: the path from the fragment arguments selects a node in the menu list
 * loaded from the repository, that node's title becomes the screen title, its items fill a
 * ListView, and a tap hands the tapped item to its content's handler.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MenuFragment extends AbstractTabFragment implements AdapterView.OnItemClickListener {

    public ArrayList<String> pathList;
    public ListView listView;
    public StopListAdapter adapter;

    /**
     * Bundle key, prefixed with the class name so it does not collide with other argument keys.
     */
    public static final String ARG_PATH = MenuFragment.class.getName() + ".PATH";

    public MenuFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, and the path is null if the
        // bundle lacks ARG_PATH.
        pathList = requireArguments().getStringArrayList(ARG_PATH);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fragment_more, container, false);
        listView = (ListView) view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.listview);

        List menuEntries;
        try {
            // A ProcessingException leaves the list null; resolvePath then gets an empty list.
            menuEntries = (List) MapRepository.getInstance().loadList("menu", MenuEntry.listType);
        } catch (ProcessingException sv) {
            menuEntries = null;
        }

        MenuEntry menuEntry = MenuEntry.resolvePath(menuEntries != null ? menuEntries : Collections.emptyList(), pathList);
        if (!menuEntry.isValid()) {
            Objects.toString(pathList);
        }

        setTitle2(menuEntry.getTitle().getText());

        final Context context = requireContext();
        List<MenuEntry> items = menuEntry.getContent().getItems();
        adapter = new StopListAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the view references lets the destroyed views be collected while the fragment
        // lives on, and onItemClick then ignores taps because adapter is null.
        listView = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapter != null) {
            // position is used directly as an index into the adapter's items, the same list handed
            // to the adapter in onCreateView.
            MenuEntry menuEntry = adapter.items.get(position);
            // Each tap creates a new FeedbackHandler from this fragment and the current path and
            // passes it, together with the tapped item, to that item's content.
            menuEntry.getContent().handle(new FeedbackHandler(this, pathList), menuEntry);
        }
    }

    public MenuFragment(int i) {}
}
