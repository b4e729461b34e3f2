package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Dialog opened for a target fragment. A subclass that has a result sets resultCode, resultIntent
 * and hasResult; when the dialog goes away the result reaches the target as an activity result,
 * at most once, as AbstractTabFragment hands on its results.
 */
public abstract class HostFragment extends DialogFragment {
    public int resultCode;
    public Intent resultIntent;
    public boolean hasResult;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss();
    }

    public void onDismiss() {
        if (hasResult) {
            Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), resultCode, resultIntent);
            }
            hasResult = false;
        }
    }
}
