/*
 * Shows one image from MapRepository in a ScrollImageView tab, with a progress view while the
 * bitmap loads. onCreateView either reuses a bitmap kept from an earlier view, or resolves the
 * manifest path from the arguments into a file entry and hash and starts a ScrollImageLoadTask.
 * The state field decides which view is visible, and moving to STATE_DESTROYED clears the bitmap
 * and cancels the task; that state is final. The view's matrix values are kept across view
 * recreation and saved instance state.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.allavan.uptrade.android.fahrinfo.activity.maps.ScrollImageView;

/**
 * Fragment zur Anzeige von Bildern mit {@link ScrollImageView}.
 */
public class ScrollImageFragment extends AbstractTabFragment {

    public static final String ARG_MANIFEST_PATH =
            ScrollImageFragment.class.getName() + ".MANIFEST_PATH";

    public static final String ARG_MATRIX = ScrollImageFragment.class.getName() + ".MATRIX";

    /**
     * States are single values, not combined flags, and 0 is the state before onCreate.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_IMAGE = 2;
    private static final int STATE_DESTROYED = 4;

    /**
     * Matrix values kept between view instances and restored into the next ScrollImageView.
     */
    public float[] matrixValues = null;

    public ScrollImageLoadTask loadTask;

    public int state = 0;
    public ScrollImageView scrollImageView;
    public View progressBar;
    public Bitmap bitmap;

    public ScrollImageFragment() {
    }

    public ScrollImageFragment(int i) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No view exists yet, so this only records the loading state.
        setState(1);
        if (savedInstanceState != null) {
            this.matrixValues = savedInstanceState.getFloatArray(ARG_MATRIX);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fragment_scrollimage,
                container, false);
        scrollImageView = view.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.scrollimage);
        progressBar = view.findViewById(eos.uptrade.ui_components.R.id.progressbar);

        // Re-applies the current state now that the views exist, so visibility matches any state
        // set earlier.
        setState(this.state);

        // The bitmap survives onDestroyView, so a recreated view shows it without reloading.
        if (bitmap != null) {
            if (this.state != STATE_DESTROYED) {
                this.bitmap = bitmap;
                if (scrollImageView != null) {
                    scrollImageView.setImageBitmap(bitmap);
                }
                setState(2);
            }
        } else {
            String manifestPath = getArguments().getString(ARG_MANIFEST_PATH);
            try {
                MapRepository metaRepository = MapRepository.getInstance();
                FileEntry fileEntry = metaRepository.findEntry(manifestPath);
                String url = metaRepository.getUrl(metaRepository.findEntry(manifestPath), true);
                String md5 = null;
                // The hash stays null when there is no URL or hashing fails, and the load task
                // receives it either way.
                if (url != null) {
                    try {
                        md5 = metaRepository.hashes.hashOf(url);
                    } catch (ProcessingException ignored) {
                    }
                }
                System.gc();

                ScrollImageLoadTask loadTask = new ScrollImageLoadTask(ScrollImageFragment.this, fileEntry, md5);
                TaskExecutor.execute(loadTask, new Void[0]);
                // Kept so that moving to STATE_DESTROYED can cancel the task.
                this.loadTask = loadTask;
            } catch (ProcessingException e) {
                // On a repository error nothing is loaded and the progress view stays visible.
                ErrorLogger.logException("w78", e);
            }
        }

        // Restores the matrix from the previous view or from saved state.
        if (this.matrixValues != null) {
            this.scrollImageView.setMatrixValues(this.matrixValues);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        this.bitmap = null;
        // Clears the bitmap and cancels any load; no other state can be set after this.
        setState(STATE_DESTROYED);

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Saves the matrix before the view reference is dropped; the bitmap is kept for the next
        // view.
        this.matrixValues = this.scrollImageView.getMatrixValues();
        this.scrollImageView = null;
        this.progressBar = null;

        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Without a view, the matrix saved by onDestroyView is written instead.
        if (this.scrollImageView != null) {
            this.matrixValues = this.scrollImageView.getMatrixValues();
        }

        outState.putFloatArray(ARG_MATRIX, this.matrixValues);
    }

    @Override
    public final void markFinished() {
        super.markFinished();

        setState(STATE_DESTROYED);
    }

    @Override
    public final void onLowMemory() {
        // The bitmap is dropped only when no view is showing it, and a later onCreateView then
        // loads it again.
        if (this.scrollImageView == null) {
            this.bitmap = null;
        }
        super.onLowMemory();
    }

    public final void setState(int newState) {
        if (this.scrollImageView != null) {
            // Only STATE_IMAGE shows the image and only STATE_LOADING shows the progress view,
            // while other states hide both; progressBar is expected whenever scrollImageView is
            // set.
            this.scrollImageView.setVisibility(newState == STATE_IMAGE ? View.VISIBLE : View.GONE);
            this.progressBar.setVisibility(newState == STATE_LOADING ? View.VISIBLE : View.GONE);
        }

        if (newState != this.state) {
            // STATE_DESTROYED is terminal: leaving it throws, while setting it again returns
            // quietly because the state is unchanged. For example setState(2) after onDestroy
            // throws IllegalStateException.
            if (this.state == STATE_DESTROYED) {
                throw new IllegalStateException();
            }

            this.state = newState;
            if (newState == STATE_DESTROYED) {
                // Entering STATE_DESTROYED releases the bitmap and cancels any running load.
                this.bitmap = null;

                if (this.loadTask != null) {
                    this.loadTask.cancel(true);
                }
            }
        }
    }

}
