/*
 * Shows a fingerprint prompt as an alert dialog and keeps it in step with a biometric view model
 * shared through the host activity. onCreate fetches that model and observes two of its observable
 * values with DialogStateObserver and DialogErrorObserver, handing them this fragment.
 * onCreateDialog then builds the dialog from the model's prompt info and texts. onResume puts the
 * touch-sensor hint back and onPause drops pending handler work, while the negative button and a
 * cancel both report back to the model.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.biometric.BiometricPrompt;

public class BiometricFragment extends BaseDialogFragment {
    /**
     * Both views are assigned in onCreateDialog from the inflated layout and are null before the
     * dialog has been built.
     */
    public TextView errorView;
    public ImageView iconView;
    /**
     * Both colors are resolved once in onCreate, and each is 0 if the fragment was not attached to
     * an activity at that moment.
     */
    public int secondaryColor;
    public int errorColor;
    public androidx.biometric.j viewModel;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread that owns the dialog
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Shows the touch-sensor hint again in the dialog.
    public final Runnable resetPromptRunnable = new Runnable() {
        @Override
        public final void run() {
            BiometricFragment fragment = BiometricFragment.this;
            Context context = fragment.getContext();
            // Skipped when the fragment is detached, because getString needs a context.
            if (context != null) {
                fragment.viewModel.k(1);
                fragment.viewModel.j(context.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.fingerprint_dialog_touch_sensor));
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext2 it = getActivity();
        if (it != null) {
            // Obtained through ViewModelProvider on the activity, so this fragment and anything
            // else in that activity share one instance.
            androidx.biometric.j v = new androidx.lifecycle.ViewModelProvider(it).get(androidx.biometric.j.class);
            this.viewModel = v;
            // Created lazily before observing; observing with this fragment as lifecycle owner
            // stops the updates once the fragment is destroyed.
            if (v.z == null) {
                v.z = new ObservableValue<>();
            }
            v.z.observe(this, new DialogStateObserver(this));
            androidx.biometric.j model = this.viewModel;
            if (model.A == null) {
                model.A = new ObservableValue<>();
            }
            model.A.observe(this, new DialogErrorObserver(this));
        }

        this.errorColor = this.resolveColorAttribute(ThemeColors.getColorError());
        this.secondaryColor = this.resolveColorAttribute(android.R.attr.textColorSecondary);
    }

    @Override
    public final void onPause() {
        F = true;
        // A null token removes every pending callback and message on this handler, so a queued
        // resetPromptRunnable cannot fire while the fragment is paused.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        F = true;
        androidx.biometric.j model = this.viewModel;
        // Every resume restores the touch-sensor hint, whatever the dialog was showing before it
        // paused.
        model.y = 0;
        model.k(1);
        this.viewModel.j(this.getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.fingerprint_dialog_touch_sensor));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
        BiometricPrompt.d promptInfo = viewModel.f;
        // Without prompt info the dialog gets no title.
        CharSequence title = promptInfo != null ? promptInfo.a : null;
        AlertController.b params = builder.a;
        params.e = title;
        View customView = LayoutInflater.from(params.a)
                .inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.fingerprint_dialog_layout, null);
        final TextView fingerprintSubtitleView = (TextView) customView.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.fingerprint_subtitle);
        if (fingerprintSubtitleView != null) {
            viewModel.getClass();
            String subtitle = null;
            // 8 and 0 are View.GONE and View.VISIBLE, so an empty text hides the row completely
            // instead of leaving a blank line.
            if (TextUtils.isEmpty(subtitle)) {
                fingerprintSubtitleView.setVisibility(8);
            } else {
                fingerprintSubtitleView.setVisibility(0);
                fingerprintSubtitleView.setText(subtitle);
            }
        }

        final TextView fingerprintDescriptionView = (TextView) customView.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.fingerprint_description);
        if (fingerprintDescriptionView != null) {
            viewModel.getClass();
            String description = null;
            if (TextUtils.isEmpty(description)) {
                fingerprintDescriptionView.setVisibility(8);
            } else {
                fingerprintDescriptionView.setVisibility(0);
                fingerprintDescriptionView.setText(description);
            }
        }

        // Kept in fields rather than locals so they stay reachable after onCreateDialog returns.
        iconView = (ImageView) customView.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.fingerprint_icon);
        errorView = (TextView) customView.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.fingerprint_error);
        CharSequence negativeText;
        // The negative button reads as the fixed password label when c.a accepts g(), and
        // otherwise shows the text from h().
        if (androidx.biometric.c.a(viewModel.g())) {
            negativeText = getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.confirm_device_credential_password);
        } else {
            negativeText = viewModel.h();
        }

        builder.f(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The click is forwarded to the shared model as l(true).
                BiometricFragment.this.viewModel.l(true);
            }
        });
        params.u = customView;
        Dialog dialog = builder.a();
        // Taps outside the dialog are ignored, but dismissing it with back still cancels it and
        // reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancellation is reported through the model's x value, which is created first if it has
        // never been used.
        androidx.biometric.j model = this.viewModel;
        if (model.x == null) {
            model.x = new ObservableValue<>();
        }
        androidx.biometric.j.m(model.x, Boolean.TRUE);
    }

    /**
     * Resolves attr in the current theme, then reads it again through obtainStyledAttributes using
     * the resolved data as the style. It returns 0 when the fragment has no context or activity,
     * or when the color is absent.
     */
    public final int resolveColorAttribute(int attr) {
        Context context = this.getContext();
        Context activity = this.getActivity();
        if (context != null && activity != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attr, typedValue, true);
            TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[]{attr});
            int color = a.getColor(0, 0);
            // The TypedArray has to be recycled once the color is read.
            a.recycle();
            return color;
        } else {
            return 0;
        }
    }

    public static final class ThemeColors {

        public static int getColorError() {
            return eos.uptrade.ui_components.R.attr.colorError;
        }
    }

    public static final class AnimationHelper {

        public static void startAnimation(Drawable icon) {
            // Any other drawable, and null, is left untouched.
            if (icon instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) icon).start();
            }
        }

    }
}
