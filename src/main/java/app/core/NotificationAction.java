/*
 * Holds the data of one notification action: icon, title, pending intent, extras, remote inputs
 * and behaviour flags. The short constructor fills in defaults and delegates to the full one. The
 * full constructor derives the deprecated int icon from the IconCompat and normalises the title
 * and extras.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;
import android.app.RemoteInput;

public final class NotificationAction {

    public boolean showsUserInterface;

	public IconCompat iconCompat;

    @Deprecated
    public int icon;

	public final CharSequence title;

    public final PendingIntent actionIntent;

	public final Bundle extras;

	public final RemoteInput[] remoteInputs;

	public final boolean allowGeneratedReplies;

	public final int semanticAction;

	public final boolean isContextual;

	public final boolean isAuthenticationRequired;

    public NotificationAction(int icon, String title, PendingIntent intent) {
        // A zero icon id yields no IconCompat. The defaults are an empty Bundle, no remote inputs,
        // generated replies allowed, semantic action 0 and showing the user interface.
        this(icon != 0 ? IconCompat.createWithResource(null, "", icon) : null, title, intent, new Bundle(), null, null, true, 0, true, false, false);
    }

    public NotificationAction(IconCompat iconCompat, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface, boolean isContextual, boolean isAuthenticationRequired) {
        this.showsUserInterface = true;
		this.iconCompat = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.mType;
            // Type -1 means unknown, so it is resolved from the wrapped icon.
            if ((type == -1 ? iconCompat.getType() : type) == 2) {
                // Only icons whose resolved type is 2 fill the deprecated int icon; any other type
                // leaves it at 0.
                this.icon = iconCompat.getResId();
            }
        }
        // The title is stored only after passing through NotificationBuilder.truncateText.
        this.title = NotificationBuilder.truncateText(title);
        this.actionIntent = actionIntent;
        // A null extras bundle is replaced by an empty one, so readers of extras never get null.
        this.extras = extras == null ? new Bundle() : extras;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.isContextual = isContextual;
        this.isAuthenticationRequired = isAuthenticationRequired;
    }
}
