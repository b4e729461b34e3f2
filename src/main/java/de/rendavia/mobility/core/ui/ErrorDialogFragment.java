/*
 * Shows an error as a Material alert dialog and reports the user's choice back through fragment
 * results. onCreate reads a HandleResult.ShowDialog from the arguments. onCreateDialog turns its
 * title, message and retryable flag into the dialog. Cancelling the dialog ends in sendResult,
 * which posts a RecoverAction under the request key stored in the arguments. onCreate must run
 * before onCreateDialog, because handleResult is only set there.
 */
package de.rendavia.mobility.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.core.ActionClickListener;
import app.core.DialogCancelListener;
import app.core.Spannable2;
import app.core.HandleResult;
import app.core.LiteralText;
import app.core.RecoverAction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Argument key under which callers put the parcelled ShowDialog to display.
     */
    public static final String HANDLE_RESULT_KEY = ErrorDialogFragment.class.getName() + ".HANDLE_RESULT";
    public HandleResult.ShowDialog handleResult;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        HandleResult.ShowDialog result = null;
        if (arguments != null) {
            result = (HandleResult.ShowDialog) arguments.getParcelable(HANDLE_RESULT_KEY);
        }
        // Missing arguments or a missing entry fall back to a generic literal message that is not
        // retryable, so the dialog can still be built.
        if (result == null) {
            result = new HandleResult.ShowDialog(null, new LiteralText("An error occurred"), false, new Throwable("No error was supplied"));
        }
        this.handleResult = result;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        HandleResult.ShowDialog result = this.handleResult;
        // Reading handleResult before onCreate has filled it throws an uninitialized-property
        // exception rather than a plain NullPointerException.
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleResult");
            throw null;
        }
        Spannable2 title = result.title;
        CharSequence text = null;
        if (title != null) {
            text = title.getDisplayText(requireContext());
        }
        // A null title, or a title whose display text is null, falls back to the generic error
        // string resource.
        if (text == null) {
            text = requireContext().getText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_core__error);
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        }
        dialogBuilder.setTitle(text);
        HandleResult.ShowDialog messageResult = this.handleResult;
        if (messageResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleResult");
            throw null;
        }
        Context context = requireContext();
        Spannable2 message = messageResult.message;
        dialogBuilder.setMessage(message.getDisplayText(context));
        // The OK button is always added. The retry button is added only when the result is marked
        // retryable, so a non-retryable error offers OK alone.
        dialogBuilder.setNeutralButton(android.R.string.ok, new DialogCancelListener());
        HandleResult.ShowDialog retryResult = this.handleResult;
        if (retryResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handleResult");
            throw null;
        }
        if (retryResult.retryable) {
            dialogBuilder.setNegativeButton(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_core__retry, new ActionClickListener(0, this));
        }
        return dialogBuilder.create();
    }

    /**
     * Dismissing the dialog without a button counts as no recovery and is reported as
     * RecoverAction.NONE.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        sendResult(RecoverAction.NONE);
    }

    /**
     * Does nothing when the arguments carry no request key. Otherwise the parent fragment manager
     * delivers a bundle holding the action under the recover-action key to whichever listener is
     * registered for that request key.
     */
    public final void sendResult(RecoverAction recoverAction) {
        String requestKey;
        Bundle arguments = getArguments();
        if (arguments != null && (requestKey = arguments.getString("de.rendavia.mobility.core.ui.REQUEST_KEY")) != null) {
            FragmentManager fragmentManager = getParentFragmentManager();
            Bundle result = new Bundle();
            result.putSerializable("de.rendavia.mobility.core.ui.RECOVER_ACTION", recoverAction);
            Unit unit = Unit.INSTANCE;
            fragmentManager.setFragmentResult(requestKey, result);
        }
    }

    public static final class Companion {
    }
}
