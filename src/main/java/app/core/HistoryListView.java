/*
 * Shows a vertical RecyclerView of history entries with a progress bar and an empty view, loading
 * the data on an AsyncTask. A load starts each time the view is attached and on every reload. Each
 * reload first cancels any running load, so only one task is active, and detaching cancels it too.
 * Subclasses supply the adapter, loadItems, which runs on a background thread, and onItemsLoaded,
 * which receives the result on the main thread. Touching the list hides the soft keyboard.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

public abstract class HistoryListView<T> extends FrameLayout implements View.OnTouchListener {

    /**
     * This class never adds to the list; getList returns it directly, not a copy.
     */
    public final ArrayList<T> items = new ArrayList();
    public final View emptyView;
    public final TextView emptyText;
    public final View progressBar;
    /**
     * The running load, or null when none is active.
     */
    public AsyncTask loadTask;

    /**
     * Called from the constructor, before any subclass field initialisers have run.
     */
    public abstract RecyclerView.Adapter createAdapter();

    public abstract ArrayList loadItems();

    public abstract void onItemsLoaded(List<T> items);

    public List<T> getList() {
        return this.items;
    }

    public void setEmptyText(CharSequence text) {
        this.emptyText.setText(text);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        reload();
    }

    @Override
    public final void onDetachedFromWindow() {
        if ((this.loadTask) != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the list still scrolls.
        KeyboardUtils.hideKeyboard(this.getContext(), this.getWindowToken());
        return false;
    }

    public final void reload() {
        // A cancelled AsyncTask reports through onCancelled, not onPostExecute, so the old load
        // cannot overwrite a newer one.
        if ((this.loadTask) != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        // While loading, the progress bar shows and the empty text is hidden.
        this.progressBar.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
        this.loadTask = new AsyncTask() {
            @Override
            public final Object doInBackground(Object[] args) {
                Void[] params = (Void[]) args;
                return HistoryListView.this.loadItems();
            }

            @Override
            public final void onPostExecute(Object args) {
                List list = (List) args;
                // Guards against a cancel that arrives after the background work has finished.
                if (this.isCancelled()) {
                    return;
                }
                HistoryListView.this.onItemsLoaded(list);
                // The empty text is shown after every load. The whole empty view is hidden below
                // when items exist and shown again when the list is empty.
                if (HistoryListView.this.progressBar != null) {
                    HistoryListView.this.progressBar.setVisibility(View.GONE);
                    HistoryListView.this.emptyText.setVisibility(View.VISIBLE);
                }
                // Visibility follows the freshly loaded list, not the items field.
                HistoryListView.this.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        TaskExecutor.execute(this.loadTask, new Void[0]);
    }

    public HistoryListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The ids looked up below must exist in this layout; the progress bar id comes from the ui
        // components resources.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_history_list, this);
        RecyclerView view = (RecyclerView) this.findViewById(R.id.inputview_list);
        this.emptyView = this.findViewById(R.id.inputview_list_emptyview);
        this.emptyText = this.findViewById(R.id.inputview_list_emptyview_text);
        this.progressBar = this.findViewById(eos.uptrade.ui_components.R.id.progressbar);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        Context context1 = view.getContext();
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context1, R.drawable.list_divider_padded_thick);
        view.addItemDecoration(new DividerDecoration(drawable));
        view.setLayoutManager(manager);
        view.setAdapter(this.createAdapter());
        view.setOnTouchListener(this);
        // Default empty message; setEmptyText replaces it.
        this.emptyText.setText(R.string.empty_history_points);
    }
}
