/*
 * Adds delayed, list-backed suggestions to the edit field. Each text change cancels the pending
 * work and, for text that is long enough and not already a valid entry, schedules the subclass's
 * update after a delay. The subclass fetches matches, then calls setCandidates, which refills the
 * adapter and opens the drop-down. Picking an item writes its string form back into the field.
 */
package de.rendavia.mticket.view.edittext.autocomplete;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import de.rendavia.mticket.autocomplete.AutoCompleteResult;
import de.rendavia.mticket.view.edittext.LimitedEntryEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for automatically completed input values.
 *
 * @param <T>
 *            Content.
 * @param <R>
 *            Content response.
 */
public abstract class AutoCompleteEditText<T, R extends AutoCompleteResult<T>>
        extends LimitedEntryEditText
        implements AdapterView.OnItemClickListener {

    protected static final int AUTO_COMPLETE_START_LENGTH = 1;
    protected static final int DEFAULT_UPDATE_DELAY = 500; // milliseconds
    private ArrayAdapter<T> mAdapter;
    private final List<T> mCandidates = new ArrayList<>();
    private int mUpdateDelay = DEFAULT_UPDATE_DELAY;
    /**
     * One shared Runnable instance, so removeCallbacks can find and drop an earlier posting before
     * a new one is added.
     */
    private Runnable mUpdateRunnable = this::update;

    public AutoCompleteEditText(Context context) {
        super(context);
        init();
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected abstract void cancelUpdate();

    protected abstract ArrayAdapter<T> createAdapter(List<T> candidates);

    private void init() {
        // Runs from the constructor, so a subclass's createAdapter executes before that subclass's
        // own field initializers.
        mAdapter = createAdapter(mCandidates);
        // A threshold of one lets the drop-down open after a single typed character.
        getEditTextView().setThreshold(AUTO_COMPLETE_START_LENGTH);
        getEditTextView().setOnItemClickListener(this);
        getEditTextView().setAdapter(mAdapter);
    }

    protected abstract void update();

    private void repostRunnable() {
        // Debounces input: typing "a" and then "b" 300 ms later drops the first posting, so update
        // runs once, 500 ms after "b".
        removeCallbacks(mUpdateRunnable);
        postDelayed(mUpdateRunnable, mUpdateDelay);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        cancelUpdate();
        removeCallbacks(mUpdateRunnable);
        // Clearing the field, or text that isEntryValid already accepts, leaves no update
        // scheduled.
        if (s != null && s.length() >= AUTO_COMPLETE_START_LENGTH && !isEntryValid(s)) {
            // Only schedule a delayed update when the text is long enough
            // and not already a valid entry.
            repostRunnable();
        }
    }

    protected List<T> getCandidates() {
        return mCandidates;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects the parent's adapter to be an AutocompleteAdapter and sets the field to its
        // string form of the chosen item.
        setText(((AutocompleteAdapter) parent.getAdapter()).itemToString(parent.getItemAtPosition(position)));
    }

    protected void setCandidates(List<T> candidates) {

        // Turns off per-item notification so the clear and the adds fire a single
        // notifyDataSetChanged at the end.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();

        if (candidates != null) {
            for (int i = 0, limit = candidates.size(); i < limit; ++i) {
                mAdapter.add(candidates.get(i));
            }
        }

        mCandidates.clear();
        // A null list empties both the adapter and mCandidates.
        if (candidates != null) {
            mCandidates.addAll(candidates);
        }

        mAdapter.notifyDataSetChanged();

        // A null constraint passes the full candidate list through the filter instead of narrowing
        // it by the current text.
        mAdapter.getFilter().filter(null);

        getEditTextView().setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        getEditTextView().showDropDown();
    }

}
