/*
 * When no root fragment tag is set, resolves a menu entry from the cached "menu" list using the
 * path in the fragment's arguments. That entry's content then handles it, with this fragment as
 * part of the feedback handler.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment2 extends TabRootFragment {

    public static final String PATH_KEY = MenuFragment2.class.getName() + ".PATH";
    public static final String TAG = MenuFragment2.class.getSimpleName();

    public MenuFragment2() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootFragmentTag == null) {
            List<MenuEntry> menuEntries;
            try {
                MapRepository cache = MapRepository.getInstance();
                menuEntries = (List<MenuEntry>) cache.loadList("menu", MenuEntry.listType);
            } catch (ProcessingException e) {
                ErrorLogger.logException(TAG, e);
                // A load failure is logged and leaves menuEntries null, which is passed on to
                // resolvePath as is.
                menuEntries = null;
            }
            ArrayList<String> path = getArguments().getStringArrayList(PATH_KEY);
            MenuEntry entry = MenuEntry.resolvePath(menuEntries, path);
            // The handler gets the path without its last element, e.g. [a, b, c] gives [a, b]; an
            // empty path makes subList throw.
            entry.getContent().handle(new FeedbackHandler(this, path.subList(0, path.size() - 1)), entry);
        }
    }

    @Override
    public final androidx.fragment.app.Fragment createRootFragment() {
        return null;
    }

    public MenuFragment2(int i) {
    }
}
