/*
 * A tab page fragment that inflates a list layout and hands its RecyclerView to the parent
 * TabbedPagerFragment to attach. It also adds an empty-state text view whose string resource ID
 * comes from the "empty" argument. The arguments bundle must carry "empty" and "type", and
 * getPageType reads "type".
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class ReportsPageFragment extends AbstractTabFragment {
    public TextView emptyView;
    public RecyclerView recyclerView;

    public ReportsPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_reports_page, container, false);
        recyclerView = root.findViewById(R.id.listview);
        // The parent must be a TabbedPagerFragment: any other parent throws ClassCastException,
        // and no parent at all throws NullPointerException.
        TabbedPagerFragment parent = (TabbedPagerFragment) getParentFragment();
        parent.attachToRecycler(recyclerView, this);

        emptyView = (TextView) inflater.inflate(R.layout.comp_pagefragment_empty, root, false);
        emptyView.setText(getArguments().getInt("empty"));
        root.addView(emptyView);

        return root;
    }

    @Override
    public void onDestroyView() {
        recyclerView = null;
        super.onDestroyView();
    }

    public int getPageType() {
        return getArguments().getInt("type");
    }

    public ReportsPageFragment(int unused) {
    }
}
