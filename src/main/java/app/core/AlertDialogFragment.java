/*
 * Supplies the fragment's dialog: a dialog assigned to the public dialog field if there is one,
 * otherwise an empty AlertDialog that is built once and then reused. Cancel events go to an
 * optional listener.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class AlertDialogFragment extends BaseDialogFragment {

  public Dialog dialog;
  public DialogInterface.OnCancelListener cancelListener = null;
  public AlertDialog alertDialog;

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {
    Dialog dialog1 = dialog;
    // An assigned dialog always wins. The fallback path clears showsDialog and builds its
    // AlertDialog only while alertDialog is null, so repeated calls return the same instance.
    if (dialog1 == null) {
      showsDialog = false;
      if (alertDialog == null) {
        Context context = getHostContext();
        Checks.checkNotNull(context);
        alertDialog = new AlertDialog.Builder(context).create();
      }
      dialog1 = alertDialog;
    }

    return dialog1;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // With no listener set, a cancel has no effect here.
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  public final void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }
}
