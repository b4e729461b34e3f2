/*
 * A text field that suggests locations. While fewer than three characters are typed, it rebuilds
 * the candidates from the points it already holds. From three characters on, it runs a background
 * request against the configured URL and merges the returned points with the caller's additional
 * points. Each new request replaces mAsyncTask, and a finished task applies its result only while
 * it is still the current task, so answers to older queries are dropped. A result without a point
 * list goes to the invalid-response listener. The chosen location and entry validity are both
 * found by matching the typed text exactly against the candidates' complete names.
 */
package de.rendavia.mticket.view.edittext.autocomplete.location;

import android.content.Context;
import android.util.AttributeSet;

import de.rendavia.mticket.autocomplete.AutoCompleteResult;
import app.core.LocationModel;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.view.edittext.autocomplete.AutoCompleteEditText;
import de.rendavia.mticket.view.edittext.autocomplete.AutocompleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationAutoCompleteEditText extends
        AutoCompleteEditText<LocationModel, AutoCompleteResult<LocationModel>> {
    /**
     * Queries shorter than this are never sent to the backend; update() then only reapplies the
     * points already held.
     */
    private static final int REQUEST_MIN_LENGTH = 3;

    /**
     * Only the context-and-URL constructor and setUrl assign this, so a view built from attributes
     * has no URL until setUrl is called.
     */
    private String mUrl;
    private LocationAutoCompleteTask mAsyncTask;
    private List<LocationModel> mAdditionalPoints; // additional points
    /**
     * Holds the last list the backend returned. It stays null until the first successful response
     * and is kept when the text later gets shorter than the minimum.
     */
    private List<LocationModel> mAcPoints; // points from backend

    private OnInvalidResponseListener mInvalidResponseListener;

    public interface OnEmptyResponseListener {
        void onEmptyResponse();
    }

    public interface OnInvalidResponseListener {
        void onInvalidResponse(BaseHttpResponse response);
    }

    public LocationAutoCompleteEditText(Context context, String url) {
        super(context);
        mUrl = url;
    }

    public LocationAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationAutoCompleteEditText(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Reapplies the candidates at once, so new additional points show without waiting for another
     * request.
     */
    public void setAdditionalPoints(List<LocationModel> additionalPoints) {
        mAdditionalPoints = additionalPoints;
        applyCandidatesInternal();
    }

    /**
     * Always returns a new mutable list, so callers can remove and insert without touching the
     * source; null yields an empty list.
     */
    private static <T> List<T> newList(List<T> list) {
        if (list == null) {
            return new ArrayList<T>();
        } else {
            return new ArrayList<T>(list);
        }
    }

    /**
     * Additional points go first, then the backend points not already among them. removeAll runs
     * before addAll(0, ...) so a point in both lists appears once, at the top, with equality taken
     * from LocationModel.equals. Because mAcPoints is copied, it is never modified here.
     */
    private void applyCandidatesInternal() {
        List<LocationModel> list = newList(mAcPoints);

        List<LocationModel> additionalPoints = mAdditionalPoints;
        if (additionalPoints != null) {
            list.removeAll(additionalPoints);
            list.addAll(0, additionalPoints);
        }

        setCandidates(list);
    }

    @Override
    protected void update() {
        if (getText().length() < REQUEST_MIN_LENGTH) {
            applyCandidatesInternal();
        } else {
            // The progress bar is hidden again only by the current task's onPostExecute or by
            // cancelUpdate.
            setProgressBarVisibile(true);
            // The previous task is no longer referenced after this assignment; the identity check
            // in onPostExecute discards whatever it returns.
            mAsyncTask = new LocationAutoCompleteTask(getContext(), mUrl) {
                @Override
                protected LocationAutoCompleteResult doInBackground(
                        String... params) {
                    Thread.currentThread().setName("LocationAutoCompleteTask");
                    return super.doInBackground(params);
                }

                @Override
                protected void onPostExecute(LocationAutoCompleteResult result) {
                    super.onPostExecute(result);

                    if (isCancelled()) {
                        return;
                    }
                    // Only the newest task may change the candidates: typing "Ber" then "Berl"
                    // starts two tasks, and if the "Ber" answer arrives last, mAsyncTask already
                    // points at the "Berl" task, so that answer is ignored.
                    if (mAsyncTask == this) {
                        setProgressBarVisibile(false);

                        // A null result means the request threw; the progress bar is hidden but
                        // the candidates stay as they were.
                        if (result != null) {
                            List<LocationModel> points = result
                                    .getAutocompleteResult();

                            if (points != null) {
                                mAcPoints = points;
                                applyCandidatesInternal();
                            } else {
                                // A response that arrived but yielded no point list is reported
                                // instead of clearing the candidates.
                                onInvalidResponse(result.getResponse());
                            }
                        }
                    }
                }
            };

            mAsyncTask.execute(getText());
        }
    }

    @Override
    public void cancelUpdate() {
        // Clearing the reference as well as cancelling makes any late onPostExecute fail the
        // identity check.
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
            mAsyncTask = null;
            setProgressBarVisibile(false);
        }
    }

    @Override
    protected AutocompleteAdapter<LocationModel> createAdapter(List<LocationModel> zones) {
        return new LocationListAdapter(this.getContext(), zones);
    }

    /**
     * Returns the first candidate whose complete name equals the current text exactly and
     * case-sensitively, or null if none matches.
     */
    public LocationModel getLocation() {
        List<LocationModel> locations = getCandidates();
        for (LocationModel location : locations) {
            String locationName = location.getCompleteName();
            if (locationName.equals(getText())) {
                return location;
            }
        }
        return null;
    }

    @Override
    protected boolean isEntryValid(CharSequence entry) {
        String textInput = entry.toString();

        List<LocationModel> suggestions = getCandidates();
        for (LocationModel suggestion : suggestions) {
            String zoneName = suggestion.getCompleteName();
            if (zoneName.equals(textInput)) {
                return true;
            }
        }

        return false;
    }

    public void setOnInvalidResponseListener(
            OnInvalidResponseListener listener) {
        mInvalidResponseListener = listener;
    }

    protected void onInvalidResponse(BaseHttpResponse response) {
        if (mInvalidResponseListener != null) {
            mInvalidResponseListener.onInvalidResponse(response);
        }
    }
}
