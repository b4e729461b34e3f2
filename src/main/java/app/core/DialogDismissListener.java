/*
 * Reacts to the dismissal of the external product fragment's dialog. If the fragment was opened
 * for a callback and is still added, the parent fragment is told through onBack and the fragment
 * is then removed through its parent's FragmentManager. If it is no longer added, nothing happens.
 * Fragments not opened for a callback navigate back instead.
 */
package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExternalProductFragment fragment;

    public DialogDismissListener(ExternalProductFragment externalProductFragment) {
        this.fragment = externalProductFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ExternalProductFragment externalProductFragment = this.fragment;
        if (externalProductFragment.openedForCallback) {
            if (externalProductFragment.isAdded()) {
                // The parent fragment must implement Callback; otherwise this cast throws
                // ClassCastException.
                ExternalProductFragment.Callback callback = (ExternalProductFragment.Callback) externalProductFragment.getParentFragment();
                // A fragment with no parent fails here with a NullPointerException before onBack
                // is called.
                Objects.requireNonNull(callback);
                callback.onBack();
                FragmentManager parentFragmentManager = externalProductFragment.getParentFragmentManager();
                // Remove the fragment from its manager.
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.remove(externalProductFragment);
                // commitAllowingStateLoss lets the removal go through even when a dismissal
                // arrives after the host has saved its state, where commit() would throw.
                transaction.commitAllowingStateLoss();
                return;
            }
            return;
        }
        externalProductFragment.navigateBack();
    }
}
