/*
 * Base for dialog factories that creates an EosAlertDialogBuilder with the given title up front.
 * Context and title must be non-null, items is stored without a check, and dialog starts null.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitledDialogFactory<T> {
    public final EosAlertDialogBuilder builder;
    public final Context context;
    public androidx.appcompat.app.AlertDialog dialog;
    public final Subscribable<T> items;

    public TitledDialogFactory(Context context, Subscribable<T> subscribable, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        this.context = context;
        this.items = subscribable;
        this.builder = new EosAlertDialogBuilder(context);
        this.builder.setTitle(title);
    }
}
