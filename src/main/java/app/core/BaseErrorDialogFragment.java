/*
 * Provides a dialog base whose body is a subclass-supplied content view placed in an inflated
 * wrapper, together with an error line and an optional description. onBuildDialog builds the
 * wrapper once and hands it to the builder. onStart then fills the content view from the current
 * value and moves focus to it. showError and onDestroyView show and reset the error line.
 */
package app.core;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public abstract class BaseErrorDialogFragment extends BaseDialogField {

    public ViewGroup wrapper;
    public ContentView contentView;
    public TextView errorView;
    public TextView descriptionView;

    @Override
    public final void onDestroyView() {
        // errorView stays null until onBuildDialog has run, hence the checks here and in
        // showError; clearing it keeps a stale error from showing when the view is rebuilt.
        if (this.errorView != null) {
            this.errorView.setText(null);
            this.errorView.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public final void showError(String str) {
        if (this.errorView != null) {
            this.errorView.setText(str);
            this.errorView.setVisibility(View.VISIBLE);
        }
    }

    public abstract ContentView createContentView();

    @Override
    public final androidx.appcompat.app.AlertDialog onCreateDialog() {
        return super.onCreateDialog();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The stored value is copied in only when it is set and differs from getDefaultValue(), so
        // a default value leaves the content view as createContentView built it; contentView must
        // already exist, which holds once onBuildDialog has run.
        if (this.value != null && !this.value.equals(getDefaultValue())) {
            this.contentView.setText(this.value);
        }
        BarcodeBitmapLoader.requestFocus(this.contentView.getView());
        // A zero delay still defers the runnable to a later message, after onStart has returned.
        new Handler().postDelayed(new DispatchingRunnable(17, this), 0L);
    }

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder onBuildDialog(EosAlertDialogBuilder builder) {
        // The wrapper is built only on the first call and reused afterwards, so createContentView
        // runs once per instance and its view is never added twice.
        if (this.wrapper == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TicketView fieldView = this.fieldView;
            this.wrapper = (ViewGroup) inflater.inflate(R.layout.eos_ms_custom_dialog_view_wrapper, fieldView.container, false);
            this.contentView = createContentView();
            this.wrapper.addView(this.contentView.getView());
            this.errorView = (TextView) this.wrapper.findViewById(R.id.dialog_error);
            String description = fieldView.item.getDescription();
            if (description != null && description.trim().length() > 0) {
                this.descriptionView = (TextView) this.wrapper.findViewById(R.id.dialog_desc);
                this.descriptionView.setText(description);
                this.descriptionView.setVisibility(View.VISIBLE);
            }
        }
        builder.a.u = this.wrapper;
        builder.i(R.string.eos_ms_dialog_set, this);
        builder.e(R.string.eos_ms_dialog_cancel, this);
        return builder;
    }

    protected BaseErrorDialogFragment() {
        super(null, null);
    }

    public interface ContentView {
        View getView();

        void clear();

        void setText(String str);
    }
}
