package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import app.core.DividerDecoration;

import app.core.KeyboardUtils;
import app.core.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view for displaying history lists. Subclasses supply the items and the adapter.
 * 
 * @param <T>
 *            type of the history items
 */
public abstract class HistoryListView<T> extends FrameLayout implements View.OnTouchListener {

    /**
     * Running load, kept so a later reload() or a detach can cancel it before its result reaches
     * the list.
     */
    private AsyncTask<Void, Void, List<T>> loadTask;

    private List<T> list = new ArrayList<T>();

    View emptyView;
    TextView emptyTextView;
    View progressBar;

    /**
     * Create history list view as specified in XML.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the XML attributes
     */
    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_history_list, this);

        RecyclerView listView = (RecyclerView) findViewById(R.id.inputview_list);

        emptyView = findViewById(R.id.inputview_list_emptyview);
        emptyTextView = (TextView) findViewById(R.id.inputview_list_emptyview_text);
        progressBar = findViewById(eos.uptrade.ui_components.R.id.progressbar);

        RecyclerView.LayoutManager llm = new LinearLayoutManager(getContext());

        listView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(listView.getContext(), R.drawable.list_divider_padded_thick)));
        listView.setLayoutManager(llm);
        // createAdapter() runs inside this constructor, before subclass field initializers, so an
        // override must not depend on subclass fields.
        listView.setAdapter(createAdapter());
        listView.setOnTouchListener(this);
        emptyTextView.setText(R.string.empty_history_points);
    }

    /**
     * Reloads the list. Should be called if the underlying data changed.
     */
    public void reload() {
        // An older load is cancelled first so its result cannot overwrite the list after the newer
        // load is shown.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        progressBar.setVisibility(VISIBLE);
        emptyTextView.setVisibility(GONE);

        AsyncTask<Void, Void, List<T>> task = new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... params) {
                return fetchItems();
            }

            @Override
            protected void onPostExecute(List<T> result) {
                // Keeps the showItems() contract that it is never called for a cancelled load.
                if (!isCancelled()) {
                    showItems(result);

                    if (progressBar != null) {
                        progressBar.setVisibility(GONE);
                        emptyTextView.setVisibility(VISIBLE);
                    }

                    // The empty view stays visible only when the result is empty; fetchItems()
                    // must not return null, or this line throws.
                    emptyView.setVisibility(result.isEmpty() ? VISIBLE : GONE);
                }
            }
        };
        TaskExecutor.execute(task, new Void[0]);
        // Stored only after start; reload() and onDetachedFromWindow() rely on it to cancel.
        loadTask = task;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Called to fetch the latest list of items. This method is called from a background thread.
     */
    protected abstract List<T> fetchItems();

    /**
     * Called to show the list of items. This is a postExecute method, which guarantees to be called from the UI thread
     * and to be not canceled.
     */
    protected abstract void showItems(List<T> items);

    /**
     * Called to create the adapter for the list view.
     * 
     * @return an adapter for use by this view
     */
    protected abstract RecyclerView.Adapter createAdapter();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach reloads, so data changed while detached is fetched again.
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so no result is delivered to a view that has left the window.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard(getContext(), this.getWindowToken());
        // Returning false leaves the touch to the list, so scrolling still works while the
        // keyboard is hidden.
        return false;
    }

    /**
     * Set the text that is shown when the list is empty.
     * 
     * @param text
     *            the new text
     */
    public void setEmptyText(CharSequence text) {
        emptyTextView.setText(text);
    }

}
