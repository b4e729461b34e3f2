/*
 * A dialog button listener that sends the given password-change fragment back.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener11 implements DialogInterface.OnClickListener {
    public final int variant;
    public final PasswordChangeFragment fragment;

    public DialogClickListener11(PasswordChangeFragment passwordChangeFragment, int i) {
        this.variant = i;
        this.fragment = passwordChangeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Variant 0 and every other variant run the same navigateBack call, and the clicked button
        // index i is never read, so every click has the same result.
        switch (this.variant) {
            case 0: {
                int dialogId = PasswordChangeFragment.initialMode;
                this.fragment.navigateBack();
                return;
            }
            default: {
                int dialogId = PasswordChangeFragment.initialMode;
                this.fragment.navigateBack();
                return;
            }
        }
    }
}
