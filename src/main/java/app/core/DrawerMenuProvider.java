/*
 * Builds and refreshes the app's navigation drawer. createDrawerView inflates the drawer layout
 * and fills a DrawerAdapter from a copy of FeatureRegistry.sortedFeatures plus menu entries added
 * by MapRepository.fillMenu. It keeps a weak reference to every drawer root it returns. Because
 * the constructor registers this object with MapRepository, onResourcesUpdated walks those
 * references and rebuilds each live drawer's entries the same way. Entries that open a list or web
 * view go through DrawerItemListener to TabLauncher, which starts MainTabActivity on a "more." tab
 * without transition animation.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DrawerMenuProvider implements DrawerViewFactory, MapRepository.Listener {
    /**
     * Holds WeakReference objects to drawer root views, so closed drawers can be garbage
     * collected; cleared references are pruned in createDrawerView.
     */
    public final ArrayList drawerViews = new ArrayList();

    public DrawerMenuProvider() {
        // Registered at construction so that repository changes reach onResourcesUpdated.
        MapRepository.getInstance().listeners.add(this);
    }

    @Override
    public final ActionBarDrawerToggle createDrawerController(final Activity activity, final DrawerLayout drawerLayout) {
        // Passing 0 for both string arguments gives the toggle no open or close description
        // resource.
        return new ActionBarDrawerToggle(activity, drawerLayout, 0, 0);
    }

    @Override
    public final void onResourcesUpdated() {
        // Each surviving drawer gets a fresh entry list, listener and TabLauncher bound to that
        // view's own context, so tabs start from the right context.
        for (final WeakReference weakReference : (ArrayList<WeakReference>) this.drawerViews) {
            final View view = (View) weakReference.get();
            if (view != null) {
                final ListView listView = (ListView) view.findViewById(R.id.drawer_listview);
                if (listView != null) {
                    final ListAdapter adapter = listView.getAdapter();
                    // Lists whose adapter is not a DrawerAdapter are left untouched.
                    if (adapter instanceof DrawerAdapter) {
                        final DrawerAdapter drawerAdapter = (DrawerAdapter) adapter;
                        final Context context = view.getContext();
                        // A copy, so changes to entries leave FeatureRegistry.sortedFeatures untouched.
                        final ArrayList entries = new ArrayList<>(FeatureRegistry.sortedFeatures);
                        final TabLauncher tabLauncher = new TabLauncher(context);
                        final MapRepository repository = MapRepository.getInstance();
                        final DrawerItemListener itemListener = new DrawerItemListener(context);
                        itemListener.listener = tabLauncher;
                        repository.fillMenu(itemListener, entries);
                        // The adapter's list is swapped for the new one before
                        // notifyDataSetChanged, so the ListView redraws from the rebuilt entries.
                        drawerAdapter.items = entries;
                        drawerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public final View createDrawerView(final Context context, final ViewGroup viewGroup, final DrawerLayout drawerLayout, final int variant) {
        final ViewGroup drawerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.comp_drawer, viewGroup, false);
        final ListView listView = (ListView) drawerView.findViewById(R.id.drawer_listview);
        // The width comes from the drawer_width dimension; a height of -1 means MATCH_PARENT.
        drawerView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.drawer_width), -1));
        final ArrayList entries = new ArrayList<>(FeatureRegistry.sortedFeatures);
        final TabLauncher tabLauncher = new TabLauncher(context);
        final MapRepository repository = MapRepository.getInstance();
        final DrawerItemListener itemListener = new DrawerItemListener(context);
        itemListener.listener = tabLauncher;
        repository.fillMenu(itemListener, entries);
        final DrawerAdapter adapter = new DrawerAdapter(context, entries);
        String selectedTitle;
        // Variant 2 marks "bestprice" as the selected title; any other value marks "mticket". The
        // same string goes to the click listener.
        if (variant == 2) {
            selectedTitle = "bestprice";
        }
        else {
            selectedTitle = "mticket";
        }
        adapter.selectedTitle = selectedTitle;
        listView.setTag(drawerLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DrawerItemClickListener(this, selectedTitle));
        // Pruning runs from the end, so removing an index does not shift entries that have not yet
        // been checked.
        for (int i = this.drawerViews.size() - 1; i >= 0; --i) {
            if (((WeakReference) this.drawerViews.get(i)).get() == null) {
                this.drawerViews.remove(i);
            }
        }
        final ImageView imageView = (ImageView) drawerView.findViewById(R.id.drawer_imageview);
        // The header image is set only when the bitmap exists and the layout has the image view;
        // otherwise the layout's own content stays.
        final Bitmap bitmap = MapRepository.getInstance().getBitmap("icons/menu/navigation-drawer-image");
        if (bitmap != null && imageView != null) {
            imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
        this.drawerViews.add(new WeakReference(drawerView));
        return drawerView;
    }

    /**
     * Both open paths route to the same tab key: an entry with key "news" launches "more.news".
     */
    public final class DrawerItemListener extends ContextHolderBase {

        public TabLauncher listener;

        @Override
        public final void openList(final MenuEntry menuEntry) {
            this.listener.launchTab("more." + menuEntry.getKey());
        }

        @Override
        public final void openWebView(final MenuEntry menuEntry) {
            this.listener.launchTab("more." + menuEntry.getKey());
        }

        public DrawerItemListener(final Context context) {
            super(context);
        }
    }

    public final class TabLauncher implements TabCallback {

        public final Context context;

        public TabLauncher(final Context context) {
            this.context = context;
        }

        @Override
        public final void launchTab(final String tabKey) {
            // The intent is built with a null first argument and true as the third, and the
            // resulting activity start uses zero enter and exit animations.
            final Intent intent = MainTabActivity.createStartIntent(null, tabKey, true);
            final Context context = this.context;
            context.startActivity(intent, ActivityOptionsCompat.AnimationOptions.makeCustomAnimation(context, 0, 0).toBundle());
            // Only an Activity can override its pending transition; other contexts rely on the
            // zero animations in the options bundle alone.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }
}
