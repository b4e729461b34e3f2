/*
 * Tabbed screen that shows reports on two pages, current (type 1) and future (type 2), backed by
 * the shared ReportsModel singleton. The fragment registers as a model listener in onCreate,
 * reloads the model and starts a background update on the first resume, cancels model work on
 * pause, and on destroy unregisters, stops model work and clears the page cache. attachToRecycler
 * fills each page's RecyclerView from reportsByType, indexed by page type. Model callbacks refresh
 * the pages, the footer and the spinner menu item. The footer shows the visible page's report
 * count and the time of the last refresh.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class ReportsFragment extends TabbedPagerFragment implements ReportAdapter.OnReportClickListener, ReportsModel.Listener {
    public ReportsModel reportsModel;

    /**
     * Time of the last refresh, shown in the footer, where 0 means never. onCreateView reads it
     * from the preference key reports.last_update, and each successful update status replaces it.
     */
    public long lastUpdate;
    /**
     * Stays false until the first onResume starts the reload and update. onPause may set it back
     * to false so the next resume starts them again.
     */
    public boolean initialized = false;

    /**
     * Shows the tab strip only for more than one page. tabs is assigned in createPages, so this
     * must not run before that.
     */
    @Override
    public final boolean isTabStripVisible() {
        return tabs.size() > 1;
    }

    public ArrayList<ReportsPageFragment> tabs;

    /**
     * Rebuilds the footer for currentPosition: a count line when that page's list is loaded, then
     * a last-refresh line. An existing SpannableStringBuilder is reused after SpanStyles.reset;
     * otherwise a new one is made. With three current reports, the first line is the page type's
     * reportcount string filled with "3".
     */
    public final void updateFooter() {
        CharSequence text = infoText;
        // makes sure the shared span styles are loaded
        RelativeSizeSpan sizeSpan = SpanStyles.relativeSizeSpan;
        SpannableStringBuilder ssb;
        if (text instanceof SpannableStringBuilder) {
            ssb = (SpannableStringBuilder) text;
            SpanStyles.reset(ssb);
        } else {
            ssb = new SpannableStringBuilder();
        }

        int pageIndex = currentPosition;

        // currentPosition indexes reportsByType directly, so it must be a valid page type. A null
        // entry means the page is not loaded yet, and the count line is left out.
        List<ProductRowResult> currentFragmentReports = reportsModel.reportsByType[pageIndex];
        if (currentFragmentReports != null) {
            // the count label is looked up by the name of the page type
            int labelId = CoroutineUtils.resolveResourceId(getActivity(), "string", 1, "reportcount", ReportsModel.typeNames[pageIndex]);
            ssb.append(getActivity().getString(labelId, String.valueOf(currentFragmentReports.size())));
            ssb.append("\n");
        }

        if (lastUpdate == 0L) {
            ssb.append(getString(R.string.footer_lastrefresh_time_never));
        } else {
            // The one timestamp fills all four format fields, giving day.month.year followed by
            // 24-hour hour:minute.
            ssb.append(getString(R.string.footer_lastrefresh_time, String.format("%td.%tm.%tY %tR", lastUpdate, lastUpdate, lastUpdate, lastUpdate)));
        }
        infoText = ssb;

        // infoView may be null before the view exists. The text stays in infoText either way.
        View view = infoView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            infoView.setText(infoText);
        }
    }

    /**
     * Reuses the ReportsModel singleton, creating and publishing it if absent, so all instances of
     * this fragment share one model. The listener added here is removed in onDestroy.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        ReportsModel instance = ReportsModel.instance;
        if (instance == null) {
            instance = new ReportsModel();
            ReportsModel.instance = instance;
        }
        this.reportsModel = instance;
        instance.listeners.add(this);

        // The page cache; onDestroy empties it.
        this.cache = new ObjectCache<>();

        // defaults to the tab with the current reports
        currentPosition = 1;
    }

    /**
     * Shows the spinner while an update task or a load task exists. spinnerVisible keeps the state
     * even when the menu item has not been created yet.
     */
    public final void updateMenuState() {
        ReportsModel v = this.reportsModel;
        boolean b = v.updateTask != null || v.loadTask != null;
        spinnerVisible = b;

        MenuItem menuItem = spinnerItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
            spinnerItem.setVisible(b);
        }
    }

    /**
     * Fills a page's RecyclerView from the model list for its page type, treating a null list as
     * empty. An existing adapter has its list replaced and is notified. Otherwise a new adapter, a
     * padded divider and a LinearLayoutManager are installed once. Either way the adapter holds
     * its own copy, so later model changes need another call. The footer and empty view are
     * refreshed only for the visible page.
     */
    @Override
    public final void attachToRecycler(RecyclerView recycler, ReportsPageFragment context) {
        int pageIndex = context.getPageType();
        List<ProductRowResult> results = reportsModel.reportsByType[pageIndex];

        ReportAdapter adapter = (ReportAdapter) recycler.getAdapter();
        if (adapter != null) {
            adapter.reports.clear();
            adapter.reports.addAll(ListUtils2.orEmpty(results));
            adapter.notifyDataSetChanged();
        } else {
            List<ProductRowResult> temp = ListUtils2.orEmpty(results);
            ArrayList reports = new ArrayList(temp);
            recycler.setAdapter(new ReportAdapter(reports, this));

            Context context2 = getContext();
            // makes sure the drawable helper is loaded
            Object marker = ContextCompat.class;
            int resId = R.drawable.list_divider_padded_thick;
            Drawable drawable = ContextCompat.getDrawable(context2, resId);
            recycler.addItemDecoration(new DividerDecoration(drawable));
            getContext();
            recycler.setLayoutManager(new LinearLayoutManager(context2));
        }

        // if we are on the current page
        // refresh the footer and hide the empty view
        if (pageIndex == currentPosition) {
            updateFooter();
            hideEmptyView();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.reports_options, menu);
        // The reset entry is inflated but always hidden. Its case in onOptionsItemSelected only
        // consumes the click.
        menu.findItem(R.id.reports_reset).setVisible(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Loaded before updateFooter so the first footer already shows the stored refresh time.
        this.lastUpdate = AppPreferences.getInstance().preferences.getLong("reports.last_update", 0L);
        updateFooter();
        hideEmptyView();
        return view;
    }

    /**
     * Unregisters from the shared model, cancels its update, drops pending work and cancels the
     * load task with interruption. The model field is then cleared before the page cache is
     * emptied.
     */
    @Override
    public final void onDestroy() {
        ReportsModel model = this.reportsModel;
        if (model != null) {
            model.listeners.remove(this);

            ReportsModel v = this.reportsModel;
            v.cancelUpdate();

            v.pending.clear();

            AsyncTask task = v.loadTask;
            if (task != null) {
                task.cancel(true);
                v.loadTask = null;
            }
            this.reportsModel = null;
        }

        ObjectCache cache = getCache();
        if (cache != null) {
            // evict everything
            cache.clear();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int resId = item.getItemId();
        switch (resId) {
            case R.id.reports_reset:
                break;
            // Cancels any running update before starting a new ReportsUpdateTask, so updateTask
            // refers to at most one task. updating is set first, so onResume sees an update in
            // progress and does not start another one.
            case R.id.reports_update:
                ReportsModel v = this.reportsModel;
                v.cancelUpdate();
                v.updating = true;
                ReportsUpdateTask asyncTask = new ReportsUpdateTask(v);
                TaskExecutor.execute(asyncTask, new Void[0]);
                v.updateTask = asyncTask;
                this.updateMenuState();
                break;
            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A load or update cancelled here is started again by the next onResume.
        initialized &= !reportsModel.updating && reportsModel.loadTask == null;
        // Otherwise this mirrors onDestroy without unregistering: pending work is dropped, the
        // load task is cancelled and the spinner is hidden.
        reportsModel.cancelUpdate();

        ReportsModel v = this.reportsModel;
        v.pending.clear();

        AsyncTask task = v.loadTask;
        if (task != null) {
            task.cancel(true);
            v.loadTask = null;
        }

        spinnerVisible = false;
        MenuItem menuItem = spinnerItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
            spinnerItem.setVisible(false);
        }
    }

    /**
     * Runs the reload and update on the first resume and again after a pause that cancelled them,
     * guarded by initialized.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;

            // Reloads on every first resume, even when an update is already running.
            reportsModel.reload();

            // Checks the static instance, which is the same object as reportsModel once onCreate
            // has run.
            ReportsModel v = ReportsModel.instance;
            if (v == null || !v.updating) {
                // start an update unless one is already running
                ReportsModel w = this.reportsModel;
                w.cancelUpdate();
                w.updating = true;
                ReportsUpdateTask asyncTask = new ReportsUpdateTask(w);
                TaskExecutor.execute(asyncTask, new Void[0]);
                w.updateTask = asyncTask;
                this.updateMenuState();
            }
        }
    }

    /**
     * A negative pageIndex rebinds every page; otherwise only pages of that type are rebound.
     * Pages without a RecyclerView yet are skipped. For example, refreshPage(-1) rebinds both
     * tabs, while refreshPage(2) rebinds only the future tab.
     */
    @Override
    public final void refreshPage(int pageIndex) {
        ArrayList<ReportsPageFragment> tabs = this.fragments;
        if (tabs != null) {
            for (ReportsPageFragment context : tabs) {
                if (pageIndex >= 0 && context.getPageType() != pageIndex) {
                    continue;
                }
                RecyclerView recycler = context.recyclerView;
                if (recycler != null) {
                    attachToRecycler(recycler, context);
                }
            }
        }
        this.updateMenuState();
    }

    /**
     * Ends the update, stores the status timestamp for the footer, and reloads the model only when
     * the status reports added or changed reports. When both counts are 0, the pages keep their
     * current lists.
     */
    @Override
    public final void onReportsUpdated(ReportsUpdateStatus status) {
        ReportsModel model = this.reportsModel;
        if (model != null) {
            model.cancelUpdate();
        }
        updateMenuState();

        lastUpdate = status.timestamp;
        updateFooter();
        hideEmptyView();

        // something changed, rebuild the pages
        if (status.addedCount > 0 || status.changedCount > 0) {
            reportsModel.reload();
        }
        this.updateMenuState();
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        updateFooter();
        hideEmptyView();
    }

    /**
     * Clears the update state so the spinner hides, then shows a long toast. lastUpdate and the
     * footer stay unchanged.
     */
    @Override
    public final void onUpdateFailed() {
        ReportsModel model = this.reportsModel;
        if (model != null) {
            model.cancelUpdate();
        }
        this.updateMenuState();

        Context context = this.getActivity();
        int resId = R.string.ReportFolder_updatefailed_toast;
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(context, resId, duration).show();
    }

    /**
     * Finds the empty view of the page whose type equals currentPosition and hides it once that
     * page holds at least one report. Nothing here makes the view visible again.
     */
    public final void hideEmptyView() {
        int currentPage = this.currentPosition;
        View currentEmptyView = null;
        ArrayList<ReportsPageFragment> tabs = this.fragments;
        if (tabs != null) {
            for (ReportsPageFragment next : tabs) {
                if (currentPage < 0 || next.getPageType() == currentPage) {
                    currentEmptyView = next.emptyView;
                    break;
                }
            }
        }

        int pageIndex = currentPage;
        List<ProductRowResult> currentList = reportsModel.reportsByType[pageIndex];
        if (currentEmptyView != null && currentList != null && currentList.size() > 0) {
            currentEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final CharSequence getDefaultTitle() {
        return getString(R.string.title_fragment_reports);
    }

    /**
     * Creates the current page (type 1) first and the future page (type 2) second, keeping them in
     * tabs for isTabStripVisible. The page types double as indices into reportsByType.
     */
    @Override
    public final ArrayList<ReportsPageFragment> createPages() {
        ArrayList<ReportsPageFragment> tabs = new ArrayList<>();
        this.tabs = tabs;

        tabs.add(getPage(1, R.string.ReportFolder_label_current));
        tabs.add(getPage(2, R.string.ReportFolder_label_future));

        return tabs;
    }
}
