/*
 * Opens menu entries as new tabs through the navigator given at construction: a nested list
 * becomes a MenuFragment whose path is the stored attachments plus the entry key, and a web entry
 * becomes a WebViewFragment with JavaScript enabled.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackHandler extends ContextHolderBase {
    public final List<String> attachments;
    public final TabFragment navigator;

    public FeedbackHandler(TabFragment navigator2, List<String> attachments2) {
        super(navigator2.getFragment().getActivity());
        this.navigator = navigator2;
        this.attachments = attachments2;
    }

    @Override
    public final void openList(MenuEntry menuEntry) {
        // Copying into a fresh list leaves the stored attachments untouched, so each child path
        // extends its parent, e.g. [a, b] plus key c gives [a, b, c].
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(this.attachments);
        arrayList.add(menuEntry.getKey());
        AbstractTabFragment fragment = new MenuFragment();
        fragment.getArgumentsOrCreate().putStringArrayList(MenuFragment.ARG_PATH, arrayList);
        this.navigator.showAsTabOf(fragment);
    }

    @Override
    public final void openWebView(MenuEntry menuEntry) {
        AbstractTabFragment fragment = new WebViewFragment();
        Bundle args = fragment.getArgumentsOrCreate();
        args.putString(WebViewFragment.ARG_URL, menuEntry.getContent().getUrl());
        args.putSerializable(WebViewFragment.ARG_TITLE, menuEntry.getTitle());
        args.putBoolean(WebViewFragment.ARG_JS, true);
        this.navigator.showAsTabOf(fragment);
    }
}
