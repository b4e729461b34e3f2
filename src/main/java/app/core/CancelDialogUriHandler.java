/*
 * Handles a link opened from the browser fragment by ignoring the URI and asking the user whether
 * to cancel the personal data entry. The dialog gets a continue button with no listener and a
 * cancel button whose ActionClickListener is built with 5 and the owning fragment.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.net.URI;
import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogUriHandler implements ExternalLinkHandler
{
    public final TConnectBrowserFragment owner;
    
    public CancelDialogUriHandler(TConnectBrowserFragment tConnectBrowserFragment)
    {
        this.owner = tConnectBrowserFragment;
    }
    
    @Override
    public final void
    open(URI url)
    {
        TConnectBrowserFragment.Companion companion = TConnectBrowserFragment.Companion;
        Fragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the link is opened.
        Context context = fragment.requireContext();
        String message = fragment.getString(R.string.eos_ms_tickeos_tconnect_personal_data_cancel);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        
        final EosAlertDialogBuilder builder
        = ErrorDialogFactory.createMessageDialog(context, message);
        // No listener is passed, so this button runs no action of its own.
        builder.setNeutralButtonText(fragment.getString(R.string.eos_ms_button_continue), null);
        builder.setPositiveButtonText(fragment.getString(R.string.eos_ms_dialog_cancel), new ActionClickListener(5, fragment));
        builder.show();
    }
}
